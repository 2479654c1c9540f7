/*
 * Sign-out callback for the generic error dialog; it calls the view model's logout.
 */
package app.start.screen

import com.selvozo.ui.start.StartActivityViewModel

internal class LogoutDialogAction(
    private val viewModel: StartActivityViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.logout()
    }
}
