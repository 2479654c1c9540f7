/*
 * Shows one short snackbar for the current operation status, then calls the newest snackbar
 * handler. A Selected status picks its message by reason. A Success with reason Ok gets the
 * creation-success message.
 */
package automation.rules.screen

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import app.automation.rules3.AutomationError
import app.automation.rules3.AutomationResult
import app.automation.rules3.AutomationRulesUiState
import app.automation.rules3.AutomationStatus
import app.util.array.ResourceProvider
import com.selvozo.crow.R
import com.selvozo.crow.home.products.automation.v1.fragments.SnackbarShownHandler

internal class RuleDetailsSnackbarShower(
    private val snackbarHostState: SnackbarHostState,
    private val resources: ResourceProvider,
    private val `$viewState`: AutomationRulesUiState,
    private val `$onSnackbarDismissed`: State<SnackbarShownHandler>
) {

    suspend fun invokeSuspend() {
        val operationStatus = `$viewState`.operationStatus
        val message = if (operationStatus is AutomationStatus.Selected) {
            val reason = operationStatus.reason
            // Four reasons have their own string; any other reason falls back to
            // automation_create_error.
            when {
                reason == AutomationError.Ok -> {
                    R.string.gps_geofence_success
                }

                reason == AutomationError.Failure -> {
                    R.string.login_generic_error
                }

                reason == AutomationError.Empty -> {
                    R.string.automation_create_error_empty_action
                }

                reason == AutomationError.Other -> {
                    R.string.account_unable_to_delete
                }

                else -> {
                    R.string.automation_create_error
                }
            }
        } else if (operationStatus is AutomationStatus.Success && operationStatus.reason == AutomationResult.Ok) {
            R.string.automation_create_success
        } else {
            0
        }
        // showSnackbar suspends until the snackbar is dismissed or times out. It also waits its
        // turn if another snackbar is already showing on the same host state.
        snackbarHostState.showSnackbar(
            message = resources.getString(message),
            duration = SnackbarDuration.Short
        )
        // Read through State only now, so the handler called is the one current when the snackbar
        // ends, not when it was launched.
        `$onSnackbarDismissed`.value()
    }
}
