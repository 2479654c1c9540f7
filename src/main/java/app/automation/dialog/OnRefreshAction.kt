package app.automation.dialog

import androidx.lifecycle.viewModelScope
import app.automation.rules4.AutomationRulesViewModel
import app.automation.rules4.NavigateToOverviewAction
import kotlinx.coroutines.launch

class OnRefreshAction(private val viewModel: AutomationRulesViewModel) : () -> Unit {
    override fun invoke() {
        // Launched in viewModelScope so the navigation completes even if the calling view is gone.
        viewModel.viewModelScope.launch {
            NavigateToOverviewAction(viewModel)
        }
    }
}
