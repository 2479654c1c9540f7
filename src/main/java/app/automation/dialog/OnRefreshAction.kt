/*
 * Launches navigateToOverviewAction in viewModelScope, so the call returns at once and the
 * navigation runs in a coroutine tied to the view model's lifetime.
 */
package app.automation.dialog

import androidx.lifecycle.viewModelScope
import app.automation.rules4.AutomationRulesViewModel
import app.automation.rules4.navigateToOverviewAction
import kotlinx.coroutines.launch

internal class OnRefreshAction(private val viewModel: AutomationRulesViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.navigateToOverviewAction()
        }
    }
}
