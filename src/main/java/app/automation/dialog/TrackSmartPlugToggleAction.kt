/*
 * Cancels the wizard: it records EditCancel when uiState.isEdit is true and AddCancel otherwise,
 * then calls closeWizard(false). Tracking runs first and uses the uiState snapshot read on entry.
 */
package app.automation.dialog

import com.selvozo.trackingutils.AutomationEvent
import app.automation.rules4.AutomationRulesViewModel

internal class TrackSmartPlugToggleAction(
    private val viewModel: AutomationRulesViewModel
) : () -> Unit {
    override fun invoke() {
        val uiState = viewModel.uiState.value
        val trackingUtil = viewModel.trackingUtil
        with(uiState) {
            if (isEdit) {
                trackingUtil.onTrackingUpdate(AutomationEvent.EditCancel)
            } else {
                trackingUtil.onTrackingUpdate(AutomationEvent.AddCancel)
            }
        }
        viewModel.closeWizard(false)
    }
}
