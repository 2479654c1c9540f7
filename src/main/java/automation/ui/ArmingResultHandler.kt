/*
 * Turns the outcome of the disarm PIN dialog into a boolean and hands it, with the save operation
 * that was waiting, to OnDisarmPanelDialogResult inside the shared view model's scope.
 */
package automation.ui

import androidx.lifecycle.viewModelScope
import app.zalvivio.ArmingResult
import app.automation.rules3.SaveAction
import app.automation.rules3.AutomationRulesViewModel
import app.automation.rules3.OnDisarmPanelDialogResult
import kotlinx.coroutines.launch

class ArmingResultHandler(
    private val owner: AutomationBaseFragment,
    private val operation: SaveAction,
) : (ArmingResult) -> Unit {
    override fun invoke(zalviVioResult: ArmingResult) {
        val viewModel: AutomationRulesViewModel = owner.getViewModel()

        // Every result other than ArmingResult.Success counts as a failure, so any new result
        // subtype is treated as false here.
        val success = zalviVioResult is ArmingResult.Success

        viewModel.viewModelScope.launch {
            OnDisarmPanelDialogResult(
                success,
                viewModel,
                operation
            )
        }
    }
}
