/*
 * Binds a phone number input, built from several root views, to one PhoneNumberInputView.State.
 * setInputState stores the state, sets bit 0x1, notifies id 24 and requests a rebind.
 * executeBindings() then snapshots and clears the bits, pulls the number, country code, error text
 * and remove button state out of the state, and writes them to the input, a button, the remove
 * button and the input layout. Both bits share mask 0x3, so each pass rewrites all of these views
 * together.
 */
package app.databinding3;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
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

/**
 * Dirty bits: 0x1 inputState, 0x2 full refresh set by invalidateAll(). Every update block uses mask
 * 0x3.
 */
public final class PhoneInputBinding extends PhoneInputBindingBase   {
  /**
   * Maps three view ids to slots 8, 9 and 10: typeLabel, flagIcon and one plain View.
   */
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
    VIEW_ID_MAP.put(2131297248, 8);
    VIEW_ID_MAP.put(2131296378, 9);
    VIEW_ID_MAP.put(2131297243, 10);
  }

  public long dirtyFlags = -1L;

  /**
   * The layout has more than one root, so bindings are collected across the whole roots array into
   * eleven slots.
   */
  public PhoneInputBinding(DataBindingComponent component, View[] roots) {
    this(component, ViewDataBinding.mapBindings(component, roots, 11, null, VIEW_ID_MAP), roots);
  }

  private PhoneInputBinding(DataBindingComponent component, Object[] bindings, View[] roots) {
    // The first root is the one passed to the base class as the binding root.
    super(component, roots[0],(ImageView) bindings[9]
        ,(Button) bindings[5]
        ,(Barrier) bindings[7]
        ,(TextInputEditText) bindings[4]
        ,(Guideline) bindings[0]
        ,(ConstraintLayout) bindings[2]
        ,(MaterialButton) bindings[6]
        ,(TextView) bindings[8]
        ,(TextInputLayout) bindings[3]
        ,(ConstraintLayout) bindings[1]
        );
    View extraView = (View) bindings[10];
    this.continueButton.setTag(null);
    this.barrier.setTag(null);
    this.phoneInput.setTag(null);
    this.guideline.setTag(null);
    this.countryLayout.setTag(null);
    this.removeButton.setTag(null);
    this.phoneLayout.setTag(null);
    this.containerLayout.setTag(null);
    // Tags every root with this binding, not only the first, so any root leads back to it.
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
          return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Only id 24 is accepted. Any other id returns false without storing anything.
    if (24 != variableId) {
      return false;
    }
    setInputState((PhoneNumberInputView.State) variable);
    return true;
  }

  @Override
  public final void setInputState(PhoneNumberInputView.State InputState) {
    this.inputState  = InputState;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.selvozo.view.PhoneNumberInputView.State inputState = this.inputState;
    java.lang.String inputStateNumber = null;
    java.lang.String inputStateCountryCode = null;
    java.lang.String inputStateErrorText = null;
    com.selvozo.view.PhoneNumberInputView.RemoveButtonState inputStateRemoveButtonState = null;
    int inputStateRemoveButtonStateEnabledInt0InputStateRemoveButtonStateEnabledInt1 = 0;
    int inputStateRemoveButtonStateVisibleViewVISIBLEViewGONE = 0;
    boolean inputStateErrorTextNotNull = false;

    if ((dirtyFlags & 0x3L) != 0) {
        // With a null state every value keeps its default: no texts, no error, and the remove
        // button disabled and hidden.
        if (inputState != null) {
            inputStateRemoveButtonState = inputState.getRemoveButtonState();
            inputStateErrorText = inputState.getErrorText();
            inputStateCountryCode = inputState.getCountryCode();
            inputStateNumber = inputState.getNumber();
        }
        boolean inputStateRemoveButtonStateVisible = false;
        if (inputStateRemoveButtonState != null) {
            inputStateRemoveButtonStateVisible = inputStateRemoveButtonState.getVisible();
            // The enabled flag is kept as 1 or 0 and turned back into a boolean when applied.
            inputStateRemoveButtonStateEnabledInt0InputStateRemoveButtonStateEnabledInt1 = inputStateRemoveButtonState.getEnabled() ? 1 : 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= inputStateRemoveButtonStateVisible ? 0x8L : 0x4L;
        }
        // The error is enabled exactly when error text exists. For example, error text "x" gives
        // setError("x") and setErrorEnabled(true), while null gives setError(null) and
        // setErrorEnabled(false).
        inputStateErrorTextNotNull = inputStateErrorText != null;
        // A visible remove button maps to VISIBLE and anything else to GONE, which also covers a
        // null remove button state.
        inputStateRemoveButtonStateVisibleViewVISIBLEViewGONE = inputStateRemoveButtonStateVisible ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    if ((dirtyFlags & 0x3L) != 0) {
                // The country code goes to continueButton and the number to phoneInput.
                // TextViewBindingAdapter.setText skips the call when the text is unchanged, so
                // rebinding the same value does not set the view's text again.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.continueButton, inputStateCountryCode);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, inputStateNumber);
                this.removeButton.setEnabled(inputStateRemoveButtonStateEnabledInt0InputStateRemoveButtonStateEnabledInt1 != 0);
                this.removeButton.setVisibility(inputStateRemoveButtonStateVisibleViewVISIBLEViewGONE);
                this.phoneLayout.setError(inputStateErrorText);
                this.phoneLayout.setErrorEnabled(inputStateErrorTextNotNull);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 0x2L;
    }
    requestRebind();
  }

}
