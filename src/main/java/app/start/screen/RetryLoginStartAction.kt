/*
 * Retry callback for the dialog StartActionsBinder opens; it asks the view model to retry login.
 */
package app.start.screen

import com.selvozo.ui.start.StartActivityViewModel

internal class RetryLoginStartAction(
    private val viewModel: StartActivityViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.retryLoginWhenConnectionError()
    }
}
