/*
 * Shows a long, styled snackbar on the fragment's root view when SMS verification fails. The text
 * is always the same string resource, whatever the failure holds.
 */
package onboarding.contacts

import com.google.android.material.snackbar.Snackbar
import com.selvozo.crow.R
import com.selvozo.crow.dialog.smscode.SmsCodeResult
import com.selvozo.crow.onboarding.contacts.list.OnBoardingContactsFragment
import ui.snackbar.SnackbarStyler

/**
 * Callback for SMS verification failure.
 */
class ErrorSnackbarAction(private val fragment: OnBoardingContactsFragment) :
    (SmsCodeResult.Failure) -> Unit {
    override fun invoke(result: SmsCodeResult.Failure) {
        val view = fragment.binding.root
        val snackbar = Snackbar.make(
            view,
            view.resources.getText(R.string.sms_invalid_error),
            Snackbar.LENGTH_LONG
        )
        // Styling is applied before show so the snackbar appears already styled.
        SnackbarStyler.applyStyle(snackbar)
        snackbar.show()
    }
}
