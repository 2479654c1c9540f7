package app.inject;

import Hf.q0_2;

import android.view.View;

import app.binding.AbstractPasswordBinding;
import app.session.RealTranslationService;
import app.ui.toolbar.EditTextUtils;

import input.InputValues;

/**
 * Validates like PasswordSubmitClickListener, then publishes the password under
 * "password-dialog-result".
 */
public final class PasswordDialogSubmitListener implements View.OnClickListener {
    public final AbstractPasswordBinding binding;
    public final PasswordAccountDialog dialog;

    public PasswordDialogSubmitListener(AbstractPasswordBinding abstractPasswordBinding, PasswordAccountDialog passwordAccountDialog) {
        this.binding = abstractPasswordBinding;
        this.dialog = passwordAccountDialog;
    }

    @Override
    public final void onClick(View view) {
        PasswordAccountDialog dialog = this.dialog;
        p.j_2 passwordInput = this.binding.passwordInput;
        RealTranslationService translationService = dialog.translationService;
        String password = passwordInput.getText().toString();
        // Text rejected by Af.u_2.F keeps the dialog open and shows an error.
        if (Af.u_2.F(password)) {
            EditTextUtils.showError(passwordInput, 2131952929, translationService);
        } else {
            EditTextUtils.clearError(passwordInput);
            EditTextUtils.clearError(passwordInput);
            he.n_2[] pairs = new he.n_2[1];
            // The value sent comes from InputValues.getText, not the toString used for validation.
            String text = InputValues.getText(passwordInput);
            // "password" must match the key PasswordDialogResultListener reads.
            pairs[0] = new he.n_2<>("password", text);
            q0_2.p(dialog, "password-dialog-result", x1.c_2.a(pairs));
            dialog.s0(false, false);
        }
    }
}
