/*
 * Chooses which snackbar to draw for the given SnackbarData from the wizard's save and operation
 * states, using the snapshot only for the success check. Each outcome sits in its own replace
 * group with a distinct key.
 */
package app.automation.ui

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.automation.rules4.AutomationRulesUiState
import app.automation.wizard.AutomationRuleSnapshot
import app.ui.compose.ErrorSnackbar
import app.ui.compose.SuccessSnackbar
import app.ui.modifier.taggedForTests

/**
 * Shows the error or the success snackbar for the current wizard state.
 */
class SnackbarContent(
    val state: AutomationRulesUiState,
    val snapshot: AutomationRuleSnapshot,
) : (SnackbarData, Composer, Int) -> Unit {

    override fun invoke(p: SnackbarData, c: Composer, i: Int) {
        var flags = i
        if (flags and 0xe == 0) {
            // When the caller gives no state for the snackbar data, the composer reports 4 if it
            // changed and 2 otherwise.
            flags = flags or if (c.changed(p)) 0x4 else 0x2
        }

        if (flags and 0x5b == 0x12 && c.skipping) {
            c.skipToGroupEnd()
        } else {
            val operationState = state.operationState
            // The error check comes first, so when both checks would hold, only the error snackbar
            // appears.
            if (shouldShowErrorSnackbar(state.saveState, operationState)) {
                c.startReplaceGroup(1068563920)
                ErrorSnackbar(
                    p,
                    Modifier.taggedForTests("AutomationRule.AddRuleWizard.Screen.Snackbar.Error")
                )
                c.endReplaceGroup()
            } else if (shouldShowSuccessSnackbar(state.saveState, operationState, snapshot)) {
                c.startReplaceGroup(1068945964)
                SuccessSnackbar(
                    p,
                    Modifier.taggedForTests("AutomationRule.AddRuleWizard.Screen.Snackbar.Success")
                )
                c.endReplaceGroup()
            } else {
                // An empty group stands for showing no snackbar.
                c.startReplaceGroup(1069136242)
                c.endReplaceGroup()
            }
        }
    }
}
