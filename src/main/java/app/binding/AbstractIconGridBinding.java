/*
 * Base data binding for a layout of ten icons and two labels. The constructor copies each view
 * into a public final field, and subclasses such as CameraConnectingBinding bind them.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AbstractIconGridBinding extends ViewDataBinding {
    /**
     * Arguments are positional and only label1 and label2 differ in type, so two icons passed in
     * swapped order still compile and land silently in each other's fields.
     */
    public AbstractIconGridBinding(DataBindingComponent bindingComponent, View root, ImageView icon1,
                                      ImageView icon2, ImageView icon3, ImageView icon4, ImageView icon5,
                                      ImageView icon6, TextView label1, ImageView icon7, ImageView icon8,
                                      ImageView icon9, ImageView icon10, TextView label2) {
      // Zero local fields, so the base registers no observed values.
      super(bindingComponent, root, NO_FLAGS);
      this.icon1 = icon1;
      this.icon2 = icon2;
      this.icon3 = icon3;
      this.icon4 = icon4;
      this.icon5 = icon5;
      this.icon6 = icon6;
      this.label1 = label1;
      this.icon7 = icon7;
      this.icon8 = icon8;
      this.icon9 = icon9;
      this.icon10 = icon10;
      this.label2 = label2;
  }
  public final ImageView icon1;
  public final ImageView icon2;
  public final ImageView icon3;
  public final ImageView icon4;
  public final ImageView icon5;
  public final ImageView icon6;
  public final TextView label1;
  public final ImageView icon7;
  public final ImageView icon8;
  public final ImageView icon9;
  public final ImageView icon10;
  public final TextView label2;

    public static final int NO_FLAGS = 0;
}
