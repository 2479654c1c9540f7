/*
 * Picks the rules list when the response has at least one rule and the empty-state info view
 * otherwise, while surfacing API errors as a snackbar.
 */
package camera.rules

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import app.theme2.AppTheme

@Composable
fun RulesContentSwitch(
    viewModelState: CameraRulesUiState,
    onRulesList: (state: CameraRulesUiState) -> Unit,
    content: @Composable () -> Unit,
    onEmpty: (state: CameraRulesUiState) -> Unit,
    coroutineScope: CoroutineScope,
    snackbarHostState: SnackbarHostState
) {
    val resources = AppTheme.resources

    // Keyed on apiError, so the snackbar job reruns only when that value changes.
    LaunchedEffect(viewModelState.apiError) {
        ShowErrorSnackbarJob(viewModelState, resources, coroutineScope, snackbarHostState).run()
    }

    // A null response or a null rules list counts as no rules.
    val hasRules = viewModelState.response?.rules?.isNotEmpty() ?: false
    if (hasRules) {
        RulesContent(viewModelState, onRulesList, content)
    } else {
        RulesInfo(viewModelState, onEmpty = onEmpty)
    }
}
