/*
 * Handles the app bar action by the active screen: Home opens help, Rules does nothing, and Rule
 * checks panel status with Confirm when editing or Back otherwise.
 */
package app.automation.rules3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private fun OnAppBarActionEvent(viewModel: AutomationRulesViewModel) {
    viewModel.viewModelScope.launch {
        when (viewModel.uiState.value.activeScreen) {
            ActiveScreen.Home -> viewModel.viewModelScope.launch { onNavigateHelp(viewModel.navigationChannel) }
            ActiveScreen.Rules -> Unit
            ActiveScreen.Rule -> viewModel.checkPanelStatusBeforeContinue(
                chimePageContent = if (viewModel.uiState.value.isEdit) ChimePageContent.Confirm else ChimePageContent.Back
            )
        }
    }
}
