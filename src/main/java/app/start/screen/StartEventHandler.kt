package app.start.screen

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import app.automation.ui.AutomationWizardCallbacks
import app.error.dialog.NoConnectionErrorDialogLauncher
import app.error.dialog.StartErrorDialogLauncher
import app.navigation2.ScreenDestination
import com.selvozo.crow.CrowActivity
import com.selvozo.tc.ui.home.ValdelixActivity
import com.selvozo.ui.start.LoggInState
import com.selvozo.ui.start.StartActivity
import emailverified.EmailNotVerifiedFragment

internal class StartEventHandler(
    private val activity: StartActivity
) : (LoggInState) -> Unit {

    override fun invoke(status: LoggInState) {
        when (status) {

            is LoggInState.Success -> {
                // Legacy accounts open ValdelixActivity, and all other accounts open CrowActivity.
                val launchIntent = if (status.isLegacy) {
                    Intent(activity, ValdelixActivity::class.java)
                } else {
                    Intent(activity, CrowActivity::class.java).apply {
                        val eventType = activity.intent.extras?.getString("event_type")
                        eventType?.let {
                            (if (it == "time_zone_partialarming_notified") ScreenDestination.AUTOMATIONS else null)?.let { cta ->
                                putExtra("com.selvozo.intent.extra.cta", cta)
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            }
                        }
                        // This clears data on the incoming start intent, not on the intent being
                        // built.
                        activity.intent.data = null
                    }
                }

                // On Android 13+, a first login without notification permission requests it
                // instead of launching. launchIntent is not used in that branch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED &&
                    status.firstLogin
                ) {
                    // Request code 112 marks a legacy account and 113 any other.
                    val requestCode = if (status.isLegacy) 112 else 113
                    activity.requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), requestCode)
                } else {
                    activity.launchAndFinish(launchIntent)
                }
            }

            LoggInState.ConfirmEmailRequired -> {
                EmailNotVerifiedFragment().apply {
                    onDismiss = AutomationWizardCallbacks(activity)
                }.show(activity.supportFragmentManager, "confirmEmailRequiredDialog")
            }

            is LoggInState.FetchingUserDataError -> {
                StartErrorDialogLauncher.launchStartConnectionErrorDialogForResult(
                    caller = activity,
                    onRetry = RetryLoginAction(activity.viewModel),
                    onCancel = LogoutAction(activity.viewModel)
                )
            }

            is LoggInState.ErrorStatus -> {
                // This uses the same dialog as the fetch error but with separate action instances;
                // both retry and log out the same way.
                StartErrorDialogLauncher.launchStartConnectionErrorDialogForResult(
                    caller = activity,
                    onRetry = RetryLoginSecondaryAction(activity.viewModel),
                    onCancel = LogoutDialogAction(activity.viewModel)
                )
            }

            LoggInState.AuthenticationError -> {
                // Shows the error toast, then sends the user back to login.
                Toast.makeText(activity, R.string.errorcode_173, Toast.LENGTH_LONG).show()
                activity.requestLogin()
            }

            is LoggInState.ConnectionError -> {
                NoConnectionErrorDialogLauncher.launchNoConnectionErrorDialogForResult(
                    caller = activity,
                    onRetry = RefreshAction(activity.viewModel)
                )
            }

            LoggInState.NoPanelError -> {
                // Opens CrowActivity without the call-to-action extras or flags.
                activity.launchAndFinish(Intent(activity, CrowActivity::class.java))
            }
        }
    }
}
