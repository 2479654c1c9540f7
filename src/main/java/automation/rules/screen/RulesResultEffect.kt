/*
 * Turns the current operation status into at most one snackbar. It runs from a LaunchedEffect
 * keyed on that status. It launches the snackbar in the given scope, then calls the dismiss
 * callback held in a State.
 */
package automation.rules.screen

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import app.automation.rules3.AutomationRulesUiState
import app.automation.rules3.SaveAction
import app.automation.rules3.AutomationStatus
import app.resources.ResourceProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Shows a snackbar for the last rule operation, then calls the latest onDismiss.
class RulesResultEffect(
    private val uiState: AutomationRulesUiState,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val stringProvider: ResourceProvider,
    private val onDismiss: State<() -> Unit>
) {
    operator fun invoke() {
        val operationStatus = uiState.operationStatus
        // && binds tighter than ||. This is true for a rule that was added, deleted or updated, or
        // for a change that failed.
        val isUnexpectedResult = operationStatus is AutomationStatus.Processing &&
            operationStatus.action in listOf(SaveAction.Save, SaveAction.Delete, SaveAction.Update) ||
            operationStatus is AutomationStatus.Error
        // Any other status, such as Processing with another action, shows nothing and does not
        // call onDismiss.
        if (isUnexpectedResult) {
            scope.launch {
                val status = uiState.operationStatus
                // Example: Processing with action Delete picks the delete message. An Error status
                // falls to the outer else and its single resource.
                val messageResId = when (status) {
                    is AutomationStatus.Processing -> when (status.action) {
                        SaveAction.Save -> 2131951773
                        SaveAction.Delete -> 2131951804
                        SaveAction.Update -> 2131951823
                        else -> 0
                    }
                    else -> 2131952315
                }
                snackbarHostState.showSnackbar(
                    message = stringProvider.getString(messageResId),
                    duration = SnackbarDuration.Short
                )
            }
            // launch returns at once, so this runs before the snackbar appears, not after it
            // closes. Reading value gets the newest lambda.
            onDismiss.value()
        }
    }
}
