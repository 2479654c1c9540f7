package automation.rules.screen

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import app.automation.rules3.AutomationError
import app.automation.rules3.AutomationRulesUiState
import app.automation.rules3.AutomationState
import app.automation.rules3.AutomationStatus
import app.resources.StringProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Shows a snackbar for the last rule operation, then calls the latest onDismiss.
class RulesResultEffect(
    private val uiState: AutomationRulesUiState,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val stringProvider: StringProvider,
    private val onDismiss: State<() -> Unit>
) {
    operator fun invoke() {
        val operationStatus = uiState.operationStatus
        // && binds tighter than ||. This is true for a Selected status whose state is neither Idle
        // nor Unavailable, or for a Failed status whose error is RequestFailed.
        val isUnexpectedResult = operationStatus is AutomationStatus.Selected &&
            operationStatus.state !is AutomationState.Idle &&
            operationStatus.state !is AutomationState.Unavailable ||
            operationStatus is AutomationStatus.Failed &&
            operationStatus.error is AutomationError.RequestFailed
        if (isUnexpectedResult) {
            scope.launch {
                val status = uiState.operationStatus
                val messageResId = when (status) {
                    is AutomationStatus.Selected -> when (status.state) {
                        AutomationState.Added -> 2131951773
                        AutomationState.Deleted -> 2131951804
                        AutomationState.Updated -> 2131951823
                        AutomationState.Unavailable -> 2131952315
                        else -> 0
                    }
                    is AutomationStatus.Failed -> 2131952315
                }
                // showSnackbar suspends until the snackbar times out or is dismissed; launching it
                // keeps onDismiss from waiting on it.
                snackbarHostState.showSnackbar(
                    message = stringProvider.getString(messageResId),
                    duration = SnackbarDuration.Short
                )
            }
            // Runs right after the launch, before the snackbar has been shown or dismissed.
            onDismiss.value()
        }
    }
}
