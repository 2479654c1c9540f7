package onboarding.contacts

import android.graphics.Color
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.session.RealTranslationService
import com.google.android.material.snackbar.Snackbar
import com.selvozo.crow.R
import com.selvozo.crow.dialog.smscode.setResultListener
import com.selvozo.crow.onboarding.contacts.list.OnBoardingContactsFragment
import kotlinx.coroutines.launch
import onboarding.contacts.add.ActionOutcome
import com.google.android.material.color.MaterialColors
import ui.snackbar.SnackbarStyler

/**
 * Handler for the outcome of the contact type step.
 *
 * On [ActionOutcome.Success], shows a confirmation snackbar and opens the SMS code
 * dialog once the view is resumed.
 * On [ActionOutcome.Cancelled], remains on the current screen.
 */
class ContactsResultHandler(private val fragment: OnBoardingContactsFragment) :
    (ActionOutcome) -> Unit {
    override fun invoke(outcome: ActionOutcome) {
        when (outcome) {
            ActionOutcome.Success -> {
                // Show success snackbar
                val snackbar = Snackbar.make(
                    fragment.binding.root,
                    (fragment.translationService as RealTranslationService).resolveString(R.string.sms_verification_success),
                    Snackbar.LENGTH_SHORT
                )
                // Colours come from the snackbar's own context, so they follow its theme. Red and
                // black are used only when an attribute does not resolve.
                val context = snackbar.context
                SnackbarStyler.setIcon(
                    snackbar,
                    R.drawable.ccmt_icon_confirmation,
                    MaterialColors.getColor(context, R.attr.colorPrimary, Color.RED),
                    MaterialColors.getColor(context, android.R.attr.textColorPrimary, Color.BLACK)
                )
                snackbar.show()

                // Show the SMS code dialog while the view is resumed
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    // This block runs again each time the view resumes and is cancelled when the
                    // view drops below RESUMED, so the result listener is registered again after
                    // every resume.
                    fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        fragment.setResultListener(
                            onSuccess = SmsCodeSubmitAction(fragment),
                            onError = ErrorSnackbarAction(fragment),
                        )
                    }
                }
            }

            // No snackbar is shown and no listener is registered.
            ActionOutcome.Cancelled -> {
                // User cancelled - remain on current screen
            }
        }
    }
}
