package app.start.screen

import app.error.dialog.StartErrorDialogLauncher
import com.selvozo.ui.start.StartActivity

internal class StartActionsBinder(
    private val activity: StartActivity
) : () -> Unit {

    /**
     * Opens the connection error dialog with retry-login and logout choices.
     */
    override fun invoke() {
        StartErrorDialogLauncher.launchStartConnectionErrorDialogForResult(
            caller = activity,
            onRetry = RetryLoginStartAction(activity.viewModel),
            onCancel = LogoutStartAction(activity.viewModel)
        )
    }
}
