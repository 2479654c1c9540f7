/*
 * Chooses the snackbar style from the current operation status. A Selected status gets
 * ErrorSnackbar and a status equal to Success(Ok) gets SuccessSnackbar. Any other status, null
 * included, draws nothing for the given snackbar data.
 */
package automation.rules.screen

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.automation.rules3.AutomationResult
import app.automation.rules3.AutomationRulesUiState
import app.automation.rules3.AutomationStatus
import app.components.ErrorSnackbar
import app.components.SuccessSnackbar
import app.ui.semantics.exposedTestTag

/**
 * Only the view state is captured; the message text itself arrives in snackbarData.
 */
internal class RuleDetailsSnackbarHostLambda(private val `$viewState`: AutomationRulesUiState) :
    Function3<SnackbarData, Composer?, Int, Unit> {

    @Composable
    override fun invoke(
        snackbarData: SnackbarData,
        p2: Composer?,
        p3: Int
    ) {
        val status = `$viewState`.operationStatus
        if (status is AutomationStatus.Selected) {
            ErrorSnackbar(
                snackBarData = snackbarData,
                modifier = Modifier.exposedTestTag("AutomationRule.RuleDetails.Screen.Snackbar.Error"),
                composer = p2,
                `$changed` = p3 and 14
            )
            return
        }

        // Compared with equals against a freshly built Success(Ok), so a Success carrying any
        // other reason falls through and draws nothing.
        if (status == AutomationStatus.Success(AutomationResult.Ok)) {
            SuccessSnackbar(
                snackBarData = snackbarData,
                modifier = Modifier.exposedTestTag("AutomationRule.RuleDetails.Screen.Snackbar.Success"),
                composer = p2,
                `$changed` = p3 and 14
            )
        }
    }
}
