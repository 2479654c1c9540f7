/*
 * Retry callback for the user-data error dialog; it asks the view model to retry login.
 */
package app.start.screen

import com.selvozo.ui.start.StartActivityViewModel

internal class RetryLoginAction(
    private val viewModel: StartActivityViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.retryLoginWhenConnectionError()
    }
}
