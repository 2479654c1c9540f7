/*
 * Turns each start status into a navigation step or dialog on StartActivity. On success, the home
 * activity is picked by account type. A first login may request notification permission first;
 * otherwise that activity is passed to launchAndFinish. Email, user-data, generic and connection
 * errors open dialogs whose buttons are the small view-model actions. An authentication error
 * shows a toast and asks for login again, and a missing panel goes straight to CrowActivity.
 */
package app.start.screen

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import app.error.dialog.launchNoConnectionErrorDialogForResult
import app.error.dialog.launchStartConnectionErrorDialogForResult
import app.navigation2.ScreenDestination
import com.selvozo.crow.CrowActivity
import com.selvozo.crow.R
import com.selvozo.tc.ui.home.ValdelixActivity
import com.selvozo.ui.start.StartStatus
import com.selvozo.ui.start.StartActivity
import emailverified.EmailNotVerifiedFragment

internal class StartEventHandler(
    private val activity: StartActivity
) : (StartStatus) -> Unit {

    override fun invoke(status: StartStatus) {
        when (status) {

            is StartStatus.Success -> {
                // Legacy accounts open ValdelixActivity, and all other accounts open CrowActivity.
                val launchIntent = if (status.isLegacy) {
                    Intent(activity, ValdelixActivity::class.java)
                } else {
                    Intent(activity, CrowActivity::class.java).apply {
                        // Only the event type time_zone_partialarming_notified maps to a
                        // destination. It adds the automations call-to-action and sets CLEAR_TOP,
                        // while any other or missing type leaves the intent plain.
                        val eventType = activity.intent.extras?.getString("event_type")
                        eventType?.let {
                            (if (it == "time_zone_partialarming_notified") ScreenDestination.NavigateToAutomations else null)?.let { cta ->
                                putExtra("com.selvozo.intent.extra.cta", cta)
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            }
                        }
                        // Clears the start activity's intent data on every non-legacy success,
                        // whether or not an event type was found.
                        activity.intent.data = null
                    }
                }

                // On Android 13 and later, a first login without notification permission asks for
                // it instead of launching here. The request code tells legacy accounts (112) from
                // other accounts (113).
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED &&
                    status.firstLogin
                ) {
                    val requestCode = if (status.isLegacy) 112 else 113
                    activity.requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), requestCode)
                } else {
                    activity.launchAndFinish(launchIntent)
                }
            }

            StartStatus.ConfirmEmailRequired -> {
                // Dismissing this dialog increments the refresh counter; it does not log out.
                EmailNotVerifiedFragment().apply {
                    translationService = this@StartEventHandler.activity.translationService
                    onDismiss = RefreshAction(this@StartEventHandler.activity.viewModel)
                }.show(activity.supportFragmentManager, "confirmEmailRequiredDialog")
            }

            is StartStatus.FetchingUserDataError -> {
                // The user-data and generic errors open the same dialog, but each uses its own
                // retry and sign-out classes, which call the same view model methods.
                activity.launchStartConnectionErrorDialogForResult(
                    onRetry = RetryLoginAction(activity.viewModel),
                    onSignOut = LogoutAction(activity.viewModel)
                )
            }

            is StartStatus.Error -> {
                activity.launchStartConnectionErrorDialogForResult(
                    onRetry = RetryLoginSecondaryAction(activity.viewModel),
                    onSignOut = LogoutDialogAction(activity.viewModel)
                )
            }

            StartStatus.AuthenticationError -> {
                Toast.makeText(activity, R.string.errorcode_173, Toast.LENGTH_LONG).show()
                activity.requestLogin()
            }

            is StartStatus.ConnectionError -> {
                // The no-connection dialog offers only a retry, which increments the refresh
                // counter.
                activity.launchNoConnectionErrorDialogForResult(
                    onRetry = RefreshAction(activity.viewModel)
                )
            }

            StartStatus.NoPanelError -> {
                activity.launchAndFinish(Intent(activity, CrowActivity::class.java))
            }
        }
    }
}
