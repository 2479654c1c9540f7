/*
 * Abstract base for the phone number input binding. It holds the ten views of the
 * phone_number_input_view layout as final fields, along with the current
 * PhoneNumberInputView.State. inflate() inflates that layout with the default binding component
 * and returns its binding. The subclass's setInputState is the write path that stores a new state
 * and marks the binding dirty.
 */
package app.databinding3;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selvozo.view.PhoneNumberInputView;

public abstract class PhoneInputBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public final ImageView flagIcon;
  public final Button continueButton;
  public final Barrier barrier;
  public final TextInputEditText phoneInput;
  public final Guideline guideline;
  public final ConstraintLayout countryLayout;
  public final MaterialButton removeButton;
  public final TextView typeLabel;
  public final TextInputLayout phoneLayout;
  public final ConstraintLayout containerLayout;
  public PhoneInputBindingBase(DataBindingComponent bindingComponent, View root, ImageView flagIcon, Button continueButton, Barrier barrier, TextInputEditText phoneInput, Guideline guideline, ConstraintLayout countryLayout, MaterialButton removeButton, TextView typeLabel, TextInputLayout phoneLayout, ConstraintLayout containerLayout) {
    // Zero local fields: the state is not observed, so changes reach the views only through
    // setInputState.
    super(bindingComponent, root, 0);
    this.flagIcon = flagIcon;
    this.continueButton = continueButton;
    this.barrier = barrier;
    this.phoneInput = phoneInput;
    this.guideline = guideline;
    this.countryLayout = countryLayout;
    this.removeButton = removeButton;
    this.typeLabel = typeLabel;
    this.phoneLayout = phoneLayout;
    this.containerLayout = containerLayout;
  }

  public static PhoneInputBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Whether the inflated views are added to root follows attachToRoot, as with LayoutInflater.
    return ViewDataBinding.inflateInternal(inflater, com.selvozo.crow.R.layout.phone_number_input_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setInputState(PhoneNumberInputView.State inputState);

  /**
   * Holds the last state given to setInputState, which is read at the start of each binding pass.
   */
  protected PhoneNumberInputView.State inputState;

  /** Read as the property inputState, whose writes go through setInputState (they mark the binding dirty). */
  public PhoneNumberInputView.State getInputState() {
    return inputState;
  }
}
