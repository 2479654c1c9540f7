package app.inject;

import Hf.q0_2;

import android.view.View;

/**
 * Uses the same "password-dialog-result" key as the submit listener, so one result listener sees
 * both outcomes.
 */
public final class PasswordDialogCancelListener implements View.OnClickListener {
    public final PasswordAccountDialog dialog;

    public PasswordDialogCancelListener(PasswordAccountDialog passwordAccountDialog) {
        this.dialog = passwordAccountDialog;
    }

    @Override
    public final void onClick(View view) {
        a2.k dialog = this.dialog;
        // A missing password tells the listener that the dialog was cancelled
        q0_2.p(dialog, "password-dialog-result", x1.c_2.a(new he.n_2<>("password", null)));
        dialog.s0(false, false);
    }
}
