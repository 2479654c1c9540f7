package automation.rules.screen

import androidx.compose.runtime.Composable
import app.automation.rules3.AutomationRulesUiState
import app.automation.rules3.AutomationState
import app.automation.rules3.AutomationStatus
import app.ui.compose.ErrorSnackbar
import app.ui.compose.SuccessSnackbar
import androidx.compose.material3.SnackbarData

/**
 * Reads operationStatus at composition time. Only an Error status gets the error style; every
 * other status shows a success snackbar.
 */
class SnackbarHostContent(
    private val uiState: AutomationRulesUiState
) : @Composable (SnackbarData) -> Unit {
    @Composable
    override fun invoke(data: SnackbarData) {
        val status = uiState.operationStatus
        if (status is AutomationStatus.Error) {
            ErrorSnackbar(data)
        } else {
            SuccessSnackbar(data)
        }
    }
}
