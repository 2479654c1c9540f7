/*
 * Increments the view model's refreshTrigger by one, for example from 3 to 4. It runs when the
 * email dialog is dismissed or the no-connection retry is pressed.
 */
package app.start.screen

import com.selvozo.ui.start.StartActivityViewModel

internal class RefreshAction(
    private val viewModel: StartActivityViewModel
) : () -> Unit {

    override fun invoke() {
        val refreshTrigger = viewModel.refreshTrigger
        refreshTrigger.value = refreshTrigger.value + 1
    }
}
