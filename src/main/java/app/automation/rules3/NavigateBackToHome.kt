/*
 * Sends the Home navigation target on the view model's navigation channel from a coroutine.
 */
package app.automation.rules3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private fun NavigateBackToHome(viewModel: AutomationRulesViewModel) {
    viewModel.viewModelScope.launch {
        viewModel.navigationChannel.send(FetchPanelContinuation.Home)
    }
}
