/*
 * Filters the operation status before any snackbar is shown. A null status, or a Success whose
 * reason is not Ok, stops here. Any other status launches RuleDetailsSnackbarShower in the given
 * scope.
 */
package automation.rules.screen

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import app.automation.rules3.AutomationResult
import app.automation.rules3.AutomationRulesUiState
import app.automation.rules3.AutomationStatus
import app.util.array.ResourceProvider
import com.selvozo.crow.home.products.automation.v1.fragments.SnackbarShownHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RuleDetailsSnackbarEffect(
    private val `$viewState`: AutomationRulesUiState,
    private val coroutineScope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val resourceProvider: ResourceProvider,
    private val `$onSnackbarDismissed`: State<SnackbarShownHandler>
) {

    suspend fun invokeSuspend() {
        val operationStatus = `$viewState`.operationStatus
        // For example, Success(Ok) passes both this check and the nested one, and so does any
        // non-Success status such as Selected.
        if (operationStatus != null) {
            if (operationStatus is AutomationStatus.Success) {
                val reason = operationStatus.reason
                if (reason != AutomationResult.Ok) {
                    return
                }
            }

            // Launched rather than awaited, so invokeSuspend returns at once and the snackbar's
            // lifetime follows coroutineScope, not the caller.
            coroutineScope.launch {
                RuleDetailsSnackbarShower(
                    snackbarHostState = snackbarHostState,
                    resources = resourceProvider,
                    `$viewState` = `$viewState`,
                    `$onSnackbarDismissed` = `$onSnackbarDismissed`
                ).invokeSuspend()
            }
        }
    }
}
