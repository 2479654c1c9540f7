package account.ui

import android.content.Intent
import android.net.Uri
import app.ui3.navigateToId
import com.selvozo.crow.account.presentation.ui.home.AccountHomeFragment
import com.selvozo.crow.account.presentation.ui.home.AccountOptions
import com.selvozo.trackingutils.TrackingEvent
import kotlinx.coroutines.flow.update
import navigation.NavigationLookup
import utils.openUrl

class AccountHomeActionHandler(
    private val fragment: AccountHomeFragment
) : (AccountOptions) -> Unit {
    /**
     * Every option records its tracking event before acting on it.
     */
    override fun invoke(account: AccountOptions) {
        when (account) {
            AccountOptions.Information -> {
                fragment.getTrackingUtil().track(TrackingEvent.Information)
                navigateToId(2131297047, NavigationLookup.navControllerOf(fragment))
            }

            AccountOptions.Password -> {
                fragment.getTrackingUtil().track(TrackingEvent.Password)
                navigateToId(2131297050, NavigationLookup.navControllerOf(fragment))
            }

            AccountOptions.Invoices -> {
                fragment.getTrackingUtil().track(TrackingEvent.Invoices)
                navigateToId(2131297049, NavigationLookup.navControllerOf(fragment))
            }

            AccountOptions.TermsAndConditions -> {
                fragment.getTrackingUtil().track(TrackingEvent.TermsAndConditions)
                navigateToId(2131297051, NavigationLookup.navControllerOf(fragment))
            }

            is AccountOptions.SupportCall -> {
                fragment.getTrackingUtil().track(TrackingEvent.SupportCall)
                // The number is the scheme-specific part, so fromParts encodes characters it
                // cannot carry raw.
                val dailIntent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", account.number, null))
                // Without a dialer, startActivity would throw ActivityNotFoundException, so a
                // generic error is set in the UI state instead.
                if (dailIntent.resolveActivity(fragment.i0().packageManager) != null) {
                    fragment.startActivity(dailIntent)
                } else {
                    fragment.getViewModel().uiState.update { it.copy(error = AccountError.GenericError) }
                }
            }

            is AccountOptions.Faq -> {
                fragment.getTrackingUtil().track(TrackingEvent.Faq)
                openUrl(fragment.k0(), account.web)
            }

            is AccountOptions.AppVersion -> {
                fragment.getTrackingUtil().track(TrackingEvent.AppVersion)
                // A trailing ".debug" is removed so the store listing uses the package name
                // without it.
                val appPackageName = fragment.k0().packageName.removeSuffix(".debug")
                val rateIntent = Intent(Intent.ACTION_VIEW)
                rateIntent.data = Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                // Restricted to the Play Store app package, so the link is not offered to a
                // browser.
                rateIntent.setPackage("com.android.vending")
                fragment.startActivity(rateIntent)
            }
        }
    }
}
