/*
 * Base data binding that holds five text views: a title, a subtitle and three numbered texts. A
 * subclass supplies them in constructor order, and the binding tracks no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractFiveTextBinding extends ViewDataBinding {

  public AbstractFiveTextBinding(final DataBindingComponent component, final View root_,
      final TextView arg0, final TextView arg1, final TextView arg2, final TextView arg3,
      final TextView arg4) {
    // The 0 tells the base class that there are no local observable fields.
    super(component, root_, 0);
    this.titleText = arg0;
    this.subtitleText = arg1;
    this.firstText = arg2;
    this.secondText = arg3;
    this.thirdText = arg4;
  }

  public final TextView firstText;

  public final TextView secondText;

  public final TextView subtitleText;

  public final TextView thirdText;

  public final TextView titleText;

  public static final int EMPTY_ID = 0;
}
