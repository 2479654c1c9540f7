/*
 * Lays out the automation rules screen inside a Box: a pull-to-refresh column with a header and
 * either an error view or the rules list, with a refresh indicator drawn over it. state.isEdit
 * drives both the refreshing flag and whether the body is hidden. onAction serves as both the
 * refresh callback and the error retry callback.
 */
package app.automation.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.automation.rules4.AutomationRuleIntent
import app.automation.rules4.AutomationRulesUiState
import app.theme2.AppTheme
import app.ui.compose.PageHeader
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
fun BoxScope.ScreenContent(
    state: AutomationRulesUiState,
    onAction: () -> Unit,
    theme: AppTheme,
    onDismiss: () -> Unit,
    onEdit: (AutomationRuleIntent) -> Unit,
    onSave: (AutomationRuleIntent) -> Unit,
    onDone: () -> Unit,
    scope: CoroutineScope,
    sheetState: SheetState
) {
    // isEdit acts as the refreshing flag, and pulling calls onAction, so the indicator spins while
    // isEdit is true.
    val pullRefreshState = rememberPullRefreshState(state.isEdit, onAction)
    Column(
        modifier = Modifier
            .pullRefresh(pullRefreshState)
            .testTag("AutomationRules.Screen"),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PageHeader(
            title = theme.stringResource(R.string.automation_rules),
            modifier = Modifier.fillMaxWidth()
        ) {
            HeaderSpacer(uiState = state)
        }

        // Copied into a local so the smart cast to non-null holds for ErrorContent.
        val error = state.error
        // While isEdit is true, the body stays empty and only the header and indicator show.
        if (!state.isEdit) {
            if (error != null) {
                ErrorContent(error, null, onAction)
            } else {
                // The list also takes a pullRefresh modifier bound to the same state.
                AutomationRulesList(
                    state,
                    onDismiss,
                    onEdit,
                    onSave,
                    onDone,
                    scope,
                    sheetState,
                    Modifier.pullRefresh(pullRefreshState)
                )
            }
        }
    }

    // The loading indicator is only shown while there is no error.
    if (state.error == null) {
        // Placed after the Column in BoxScope so it draws above the content, centred at the top
        // and pushed 80dp down.
        PullRefreshIndicator(
            refreshing = state.isEdit,
            state = pullRefreshState,
            modifier = Modifier
                .testTag("AutomationRules.Screen.Screen.Loading")
                .align(Alignment.TopCenter)
                .padding(top = 80.dp)
        )
    }
}
