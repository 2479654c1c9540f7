/*
 * Sign-out callback for the dialog StartActionsBinder opens; it calls the view model's logout.
 */
package app.start.screen

import com.selvozo.ui.start.StartActivityViewModel

internal class LogoutStartAction(
    private val viewModel: StartActivityViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.logout()
    }
}
