/*
 * Holds the rules screen's state, callbacks, theme, scope and sheet state. This lets the screen be
 * called later as a no-argument composable that wraps it in a JupiterPage.
 */
package app.automation.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import app.automation.rules4.AutomationRuleIntent
import app.automation.rules4.AutomationRulesUiState
import app.theme2.AppTheme
import app.ui.compose.JupiterPage
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class ScreenScaffoldLambda(
    private val state: AutomationRulesUiState,
    private val onAction: () -> Unit,
    private val theme: AppTheme,
    private val onDismiss: () -> Unit,
    private val onEdit: (AutomationRuleIntent) -> Unit,
    private val onSave: (AutomationRuleIntent) -> Unit,
    private val onDone: () -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: SheetState
) {
    @Composable
    operator fun invoke() {
        JupiterPage {
            // ScreenContent needs a BoxScope receiver, which JupiterPage's content lambda
            // supplies. Every held value is forwarded under the same name.
            ScreenContent(
                state = state,
                onAction = onAction,
                theme = theme,
                onDismiss = onDismiss,
                onEdit = onEdit,
                onSave = onSave,
                onDone = onDone,
                scope = scope,
                sheetState = sheetState
            )
        }
    }
}
