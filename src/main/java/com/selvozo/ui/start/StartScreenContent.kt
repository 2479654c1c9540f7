/*
 * Status reaches the screen from the view model's flow. Each callback turns a user action or an
 * error into an activity, view model or toast call, and the retry after a lost connection goes
 * back through RefreshAction to the view model.
 */
package com.selvozo.ui.start

import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.error.dialog.launchNoConnectionErrorDialogForResult
import app.start.screen.RefreshAction
import app.start.screen.StartActionsBinder
import app.start.screen.StartEventHandler
import app.theme2.JupiterThemeOptional
import com.selvozo.crow.CrowActivity
import com.selvozo.crow.R

/**
 * The start activity's screen: the view model's start status, drawn by [StartScreen], whose
 * callbacks sign in, open the demo, move on once signed in and report the errors.
 */
@Composable
fun StartScreenContent(viewModel: StartActivityViewModel) {
    // The cast makes this composable work only when hosted by a StartActivity. Any other context
    // throws ClassCastException.
    val activity = LocalContext.current as StartActivity
    // Collection pauses while the lifecycle is below STARTED, and each new status recomposes
    // StartScreen.
    val startViewStatus by viewModel.startViewStatus.collectAsStateWithLifecycle()
    // The theme takes its texts from the activity's translationService.
    JupiterThemeOptional(resourceProvider = activity.translationService) {
        // On the demo click, startDemo runs before the CrowActivity intent is handed to
        // launchAndFinish. The credential, blocked-user and unknown errors each show their own
        // long toast.
        StartScreen(
            startViewStatus = startViewStatus,
            configManager = activity.viewHooks,
            onLoginClick = activity::requestLogin,
            onDemoClick = {
                viewModel.startDemo()
                activity.launchAndFinish(Intent(activity, CrowActivity::class.java))
            },
            onUserLoggedIn = StartEventHandler(activity),
            onCredentialError = {
                Toast.makeText(activity, R.string.login_generic_error, Toast.LENGTH_LONG).show()
            },
            onRecoveringCredentialError = StartActionsBinder(activity),
            onNoConnectionError = {
                activity.launchNoConnectionErrorDialogForResult(onRetry = RefreshAction(viewModel))
            },
            onBlockedUserError = {
                Toast.makeText(activity, R.string.global_error_user_blocked, Toast.LENGTH_LONG).show()
            },
            onUnknownError = {
                Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_LONG).show()
            },
        )
    }
}
