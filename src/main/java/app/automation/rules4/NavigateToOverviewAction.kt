/*
 * Moves from an overview step to its matching action step: OverviewAlarm goes to
 * OverviewAlarmAction and OverviewEvdaVo goes to OverviewEvdaVoAction. Nothing happens while
 * loading or from any other step.
 */
package app.automation.rules4

import kotlinx.coroutines.flow.update
import app.automation.rules4.ScreenEvent.*

internal fun AutomationRulesViewModel.navigateToOverviewAction() {
    if (!uiState.value.isLoading) {
        val state = uiState.value.wizardStep
        val overviewAction = when (state) {
            OverviewAlarm -> OverviewAlarmAction
            OverviewEvdaVo -> OverviewEvdaVoAction
            else -> {
                return
            }
        }
        uiState.update {
            it.copy(
                wizardStep = overviewAction
            )
        }
    }
}
