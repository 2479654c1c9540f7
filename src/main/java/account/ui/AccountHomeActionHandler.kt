/*
 * Turns each account menu option into a tracking event followed by one action. Four options
 * navigate inside the fragment's navigation graph, the support call opens the dialer, the FAQ
 * opens a web address and the app version opens the store listing. The fragment supplies the
 * tracking util, navigation controller, context and view model. When no app can handle the dial or
 * store intent, a generic error is written to the view model's uiState instead of crashing.
 */
package account.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.ui3.navigateToId
import com.selvozo.crow.account.presentation.ui.home.AccountHomeFragment
import com.selvozo.crow.account.presentation.ui.home.AccountOptions
import com.selvozo.trackingutils.TrackingEvent
import kotlinx.coroutines.flow.update
import androidx.navigation.fragment.findNavController
import app.ui3.MediaHelper

class AccountHomeActionHandler(
    private val fragment: AccountHomeFragment
) : (AccountOptions) -> Unit {
    override fun invoke(account: AccountOptions) {
        // Each branch sends its tracking event first, so the event is recorded even when the
        // action that follows fails.
        when (account) {
            AccountOptions.Information -> {
                fragment.trackingUtil.onTrackingUpdate(TrackingEvent.Information)
                // The numeric destination id is passed unchanged to navigateToId together with
                // this fragment's navigation controller.
                navigateToId(2131297047, fragment.findNavController())
            }

            AccountOptions.Password -> {
                fragment.trackingUtil.onTrackingUpdate(TrackingEvent.Password)
                navigateToId(2131297050, fragment.findNavController())
            }

            AccountOptions.Invoices -> {
                fragment.trackingUtil.onTrackingUpdate(TrackingEvent.Invoices)
                navigateToId(2131297049, fragment.findNavController())
            }

            AccountOptions.TermsAndConditions -> {
                fragment.trackingUtil.onTrackingUpdate(TrackingEvent.TermsAndConditions)
                navigateToId(2131297051, fragment.findNavController())
            }

            is AccountOptions.SupportCall -> {
                fragment.trackingUtil.onTrackingUpdate(TrackingEvent.SupportCall)
                // The number is wrapped as a tel URI; ACTION_DIAL only fills in the dialer and
                // does not place the call.
                val dailIntent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", account.number, null))
                // resolveActivity returns null when no installed app handles the dial intent,
                // which is the case where startActivity would otherwise throw.
                if (dailIntent.resolveActivity(fragment.requireActivity().packageManager) != null) {
                    fragment.startActivity(dailIntent)
                } else {
                    fragment.viewModel.uiState.update { it.copy(error = AccountError.Generic) }
                }
            }

            is AccountOptions.Faq -> {
                fragment.trackingUtil.onTrackingUpdate(TrackingEvent.Faq)
                MediaHelper.openUrl(fragment.requireContext(), account.web)
            }

            is AccountOptions.AppVersion -> {
                fragment.trackingUtil.onTrackingUpdate(TrackingEvent.AppVersion)
                // Removing the suffix makes debug builds open the release listing, e.g.
                // "com.example.app.debug" becomes "com.example.app"; a name without the suffix is
                // left unchanged.
                val appPackageName = fragment.requireContext().packageName.removeSuffix(".debug")
                val rateIntent = Intent(Intent.ACTION_VIEW)
                rateIntent.data = Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                // Restricting the intent to the store package means a browser is never chosen to
                // open the link.
                rateIntent.setPackage("com.android.vending")
                // Without the store app, startActivity throws ActivityNotFoundException, so a
                // generic error is set in the UI state instead.
                try {
                    fragment.startActivity(rateIntent)
                } catch (e: ActivityNotFoundException) {
                    fragment.viewModel.uiState.update { it.copy(error = AccountError.Generic) }
                }
            }
        }
    }
}
