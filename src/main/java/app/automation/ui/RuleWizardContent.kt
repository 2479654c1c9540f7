/*
 * Captures the rules screen's state, callbacks, coroutine scope and sheet state. When invoked, it
 * lays out a titled header with a back action above a surface that hosts the rules scaffold.
 */
package app.automation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import app.automation.rules4.AutomationRuleIntent
import app.automation.rules4.AutomationRulesUiState
import app.theme2.AppTheme
import app.ui.compose.ScreenWithBack
import app.ui.compose.SurfaceContainer
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class RuleWizardContent(
    private val theme: AppTheme,
    private val onBack: () -> Unit,
    private val state: AutomationRulesUiState,
    private val onAction: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onEdit: (AutomationRuleIntent) -> Unit,
    private val onSave: (AutomationRuleIntent) -> Unit,
    private val onDone: () -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
) {
    @Composable
    operator fun invoke() {
        // Column stacks the header above the surface.
        Column {
            ScreenWithBack(
                title = theme.stringResource(R.string.automation_rule_wizard),
                onBack = onBack
            )
            SurfaceContainer {
                // Builds a ScreenScaffoldLambda from the held values and calls it at once. Every
                // held value except onBack is passed on unchanged, including theme.
                ScreenScaffoldLambda(
                    state = state,
                    onAction = onAction,
                    theme = theme,
                    onDismiss = onDismiss,
                    onEdit = onEdit,
                    onSave = onSave,
                    onDone = onDone,
                    scope = scope,
                    sheetState = sheetState
                )()
            }
        }
    }
}
