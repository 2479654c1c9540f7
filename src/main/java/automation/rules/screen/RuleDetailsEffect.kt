/*
 * Turns an operation status from the UI state into a one-off snackbar message. run checks the
 * status synchronously and then launches a coroutine in the given scope. That coroutine picks the
 * message, shows a short snackbar and finally calls the completion callback. If there is no
 * status, nothing is launched.
 */
package automation.rules.screen

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import app.automation.rules3.AutomationOperation
import app.automation.rules3.AutomationRulesUiState
import app.automation.rules3.AutomationState
import app.automation.rules3.AutomationStatus
import app.resources.StringProvider
import com.selvozo.crow.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SnackbarEffect(
  private val uiState: AutomationRulesUiState,
  private val scope: CoroutineScope,
  private val snackbarHostState: SnackbarHostState,
  private val tag: StringProvider,
  private val onComplete: State<() -> Unit>
) {
  fun run() {
    val status = uiState.operationStatus ?: return
    // Of the selected states only a failure is reported
    if (status is AutomationStatus.Selected && status.state != AutomationState.Failure) {
      return
    }
    scope.launch {
      showSnackbar()
    }
  }

  private suspend fun showSnackbar() {
    val status = uiState.operationStatus
    // A Done status for a delete shows the deleted text. A Selected status in the failure state
    // shows the skip error. Every other status, such as a Done for any non-delete operation, shows
    // the saved text.
    val message = when {
      status is AutomationStatus.Done &&
        status.operation is AutomationOperation.Delete ->
        R.string.ia_common_deleted
      status is AutomationStatus.Selected &&
        status.state is AutomationState.Failure ->
        R.string.ia_automationrules_error_skip_for_today
      else ->
        R.string.ia_common_saved
    }
    snackbarHostState.showSnackbar(
      tag.getString(message),
      duration = SnackbarDuration.Short
    )
    // This line runs only after showSnackbar returns, which happens once the snackbar is dismissed
    // or times out. Reading value at this point uses the callback the State holds now, not the one
    // held at launch.
    onComplete.value.invoke()
  }
}
