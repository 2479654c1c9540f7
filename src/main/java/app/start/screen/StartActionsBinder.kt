/*
 * Opens the start connection error dialog, with retry and sign-out wired to the view model.
 * StartActivityContent uses it as the grant-permissions click handler.
 */
package app.start.screen

import app.error.dialog.launchStartConnectionErrorDialogForResult
import com.selvozo.ui.start.StartActivity

internal class StartActionsBinder(
    private val activity: StartActivity
) : () -> Unit {

    override fun invoke() {
        activity.launchStartConnectionErrorDialogForResult(
            onRetry = RetryLoginStartAction(activity.viewModel),
            onSignOut = LogoutStartAction(activity.viewModel)
        )
    }
}
