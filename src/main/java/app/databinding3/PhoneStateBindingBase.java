/*
 * Abstract base for a binding over a PhoneNumberInputView with clear and back ImageButtons, plus a
 * PhoneState field. Subclasses implement setPhoneState, and the zero local field count means
 * nothing here is observed.
 */
package app.databinding3;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageButton;

import com.selvozo.crow.home.people.models.PhoneState;
import com.selvozo.view.PhoneNumberInputView;

public abstract class PhoneStateBindingBase extends ViewDataBinding {
  public PhoneStateBindingBase(DataBindingComponent _bindingComponent, View _root,
      PhoneNumberInputView phoneNumberView, ImageButton clearButton, ImageButton backButton) {
    super(_bindingComponent, _root, 0);
    this.phoneNumberView = phoneNumberView;
    this.clearButton = clearButton;
    this.backButton = backButton;
  }
  public final PhoneNumberInputView phoneNumberView;
  public final ImageButton clearButton;
  public final ImageButton backButton;
  public PhoneState phoneState;

  public abstract void setPhoneState(PhoneState phoneState);
}
