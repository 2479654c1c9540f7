/*
 * Declares the binding base for a layout with two text views, kept as firstText and secondText. It
 * tracks no observable fields and leaves all binding to subclasses.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
    public static final int defaultId;
    public final TextView firstText;
    public final TextView secondText;

    static {
        defaultId = 0;
    }

    public TwoTextBinding(DataBindingComponent bindingComponent, View view, TextView textView, TextView textView2) {
        super(bindingComponent, view, 0);
        this.firstText = textView;
        this.secondText = textView2;
    }
}
