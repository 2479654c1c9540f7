/*
 * Builds a two-field form in code, without a layout file, inside an AlertDialog. The positive
 * button reads both fields when tapped and passes them to StartActivity's view model.
 */
package login

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.selvozo.crow.R
import com.selvozo.ui.start.StartActivity

/**
 * The app's own sign-in form (LoginType.CUSTOM_LOGIN): e-mail and password, handed to the start
 * screen's password login.
 */
class LoginDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val email = EditText(context).apply {
            setHint(R.string.login_email)
            // The email-address variation asks the keyboard for an address layout.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        val password = EditText(context).apply {
            setHint(R.string.login_password)
            // The password variation masks the typed characters.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        val form = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(email)
            addView(password)
        }
        // The host activity must be StartActivity, or the cast on tap throws. Empty fields are
        // passed on as empty strings, and Cancel only dismisses the dialog.
        return AlertDialog.Builder(context)
            .setTitle(R.string.log_in)
            .setView(form)
            .setPositiveButton(R.string.log_in) { _, _ ->
                (requireActivity() as StartActivity).viewModel.autoLogin(email.text.toString(), password.text.toString())
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
