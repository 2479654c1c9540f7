/*
 * Moves from an overview step to its time step: OverviewAlarm goes to OverviewAlarmTime and
 * OverviewEvdaVo goes to OverviewEvdaVoTime. Any other step is written back unchanged, and nothing
 * happens while loading.
 */
package app.automation.rules4

import kotlinx.coroutines.flow.update
import app.automation.rules4.ScreenEvent.*

internal fun AutomationRulesViewModel.navigateToOverviewAlarmTime() {
    if (!uiState.value.isLoading) {
        val state = uiState.value.wizardStep
        val overviewAction = when (state) {
            OverviewAlarm -> OverviewAlarmTime
            OverviewEvdaVo -> OverviewEvdaVoTime
            else -> {
                state
            }
        }
        uiState.update {
            it.copy(
                wizardStep = overviewAction
            )
        }
    }
}
