/*
 * Submit button of PasswordAccountDialog. It reads the typed password and, when that is not blank,
 * sends it as the "password" entry of the "password-dialog-result" fragment result and dismisses
 * the dialog. PasswordDialogResultListener then reports it as PasswordResult.Success.
 */
package app.inject;

import android.view.View;

import app.binding.AbstractPasswordBinding;
import app.session.RealTranslationService;
import app.forms.errors.FieldErrorDisplay;
import app.ui.toolbar.EditTextUtils;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;
import com.google.android.material.textfield.TextInputEditText;
import kotlin.Pair;
import kotlin.text.StringsKt;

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
        TextInputEditText passwordInput = this.binding.textInput;
        // The dialog's viewModelFactory field is typed as RealTranslationService here and is used
        // only to resolve the error message text.
        RealTranslationService translationService = dialog.viewModelFactory;
        String password = passwordInput.getText().toString();
        // A blank password keeps the dialog open and shows an error.
        if (StringsKt.isBlank(password)) {
            // isBlank is true for "" and for whitespace-only text such as "   ", so neither is
            // ever sent; no fragment result is set on this path.
            FieldErrorDisplay.showError(passwordInput, 2131952929, translationService);
        } else {
            FieldErrorDisplay.clearError(passwordInput);
            FieldErrorDisplay.clearError(passwordInput);
            Pair[] pairs = new Pair[1];
            // The value sent comes from EditTextUtils.getText, not the toString used for validation.
            String text = EditTextUtils.getText(passwordInput);
            pairs[0] = new Pair<>("password", text);
            FragmentKt.setFragmentResult(dialog, "password-dialog-result", BundleKt.bundleOf(pairs));
            dialog.dismiss();
        }
    }
}
