/*
 * Styles the snackbar by the current operationStatus. An Error status gives the error snackbar and
 * a Success status gives the success snackbar, each with a test tag. Any other status renders
 * nothing for the given snackbarData.
 */
package automation.rules.screen

import app.automation.rules3.AutomationRulesUiState
import app.automation.rules3.AutomationStatus
import app.ui.compose.ErrorSnackbar
import app.ui.compose.SuccessSnackbar
import app.ui.compose.testTagMarker
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun RuleSnackbarContent(uiState: AutomationRulesUiState, snackbarData: SnackbarData) {
    // The is-checks match by type, so any Error or Success instance selects its snackbar whatever
    // data it carries.
    when (uiState.operationStatus) {
        is AutomationStatus.Error -> {
            ErrorSnackbar(
                snackbarData,
                Modifier.testTagMarker("AutomationRule.RuleDetails.Screen.Snackbar.Error")
            )
        }

        is AutomationStatus.Success -> {
            SuccessSnackbar(
                snackbarData,
                Modifier.testTagMarker("AutomationRule.RuleDetails.Screen.Snackbar.Success")
            )
        }

        else -> {}
    }
}
