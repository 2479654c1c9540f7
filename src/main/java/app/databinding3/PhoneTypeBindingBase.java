/*
 * Abstract base for the phone type picker binding. It holds the four label views and the states
 * variable that a concrete binding renders.
 */
package app.databinding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selvozo.crow.home.people.models.PhoneTypeStates;

public abstract class PhoneTypeBindingBase extends ViewDataBinding {
  public static final int DEFAULT_KIND = 0;

  public final AppCompatTextView firstLabel;

  public final AppCompatTextView fourthLabel;

  public final AppCompatTextView secondLabel;

  public final AppCompatTextView thirdLabel;

  public PhoneTypeStates states;

  public PhoneTypeBindingBase(DataBindingComponent bindingComponent, View root,
      AppCompatTextView firstLabel, AppCompatTextView secondLabel,
      AppCompatTextView thirdLabel, AppCompatTextView fourthLabel) {
    // Passes 0 local fields, so the binding watches no observables and reacts only to setStates.
    super(bindingComponent, root, 0);
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
  }

  public abstract void setStates(PhoneTypeStates states);

  /** The binding of an inflated select_phone_dialog (PhoneTypeJupiterSelector's view). */
  public static PhoneTypeBindingBase bind(View view) {
    // Binds an already inflated view using the default component. If the view's binding is
    // PhoneTypeBinding, a null default component makes its constructor throw.
    return (PhoneTypeBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.selvozo.crow.R.layout.select_phone_dialog);
  }
}
