/*
 * Cancel button of PasswordAccountDialog. It posts a "password-dialog-result" bundle whose
 * "password" value is null, which PasswordDialogResultListener reports as PasswordResult.Cancel,
 * and then dismisses the dialog.
 */
package app.inject;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

import kotlin.Pair;

public final class PasswordDialogCancelListener implements View.OnClickListener {
    public final PasswordAccountDialog dialog;

    public PasswordDialogCancelListener(PasswordAccountDialog passwordAccountDialog) {
        this.dialog = passwordAccountDialog;
    }

    @Override
    public final void onClick(View view) {
        PasswordAccountDialog dialog = this.dialog;
        // A missing password tells the listener that the dialog was cancelled
        FragmentKt.setFragmentResult(dialog, "password-dialog-result", BundleKt.bundleOf(new Pair<>("password", null)));
        dialog.dismiss();
    }
}
