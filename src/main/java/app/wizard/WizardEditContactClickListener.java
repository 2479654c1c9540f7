package app.wizard;

import app.binding.ContactFormBindingBase;

import android.view.View;

import app.views.ViewUtils;

import com.selvozo.tc.ui.wizard.WizardEditContactActivity;

/**
 * Holds one binding, so every click resets the same mobile row; a repeated click only hides and
 * clears it again.
 */
public final class WizardEditContactClickListener implements View.OnClickListener {
  public final ContactFormBindingBase binding;

  public WizardEditContactClickListener(ContactFormBindingBase binding) {
    this.binding = binding;
  }

  @Override
  public final void onClick(View v) {
    // Removes the mobile row, clears its number and brings back the add button.
    ViewUtils.hide(binding.mobileRow);
    binding.mobileField.setText("");
    ViewUtils.show(binding.addButton);
  }
}
