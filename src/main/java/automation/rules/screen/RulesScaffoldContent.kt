/*
 * Lays out the rules screen inside AppScaffold. It remembers one SnackbarHostState and one
 * coroutine scope per composition and uses the host state for the snackbar slot. It hands both to
 * AutomationRulesTopBarContent with the theme, UI state and handlers.
 */
package automation.rules.screen

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.automation.rules3.AutomationRulesUiState
import app.theme2.AppTheme
import app.ui.compose.AppScaffold
import modifiers.screenContainer
import com.selvozo.crow.home.products.automation.v1.fragments.AddRuleClickHandler
import com.selvozo.crow.home.products.automation.v1.fragments.RulesBackHandler
import com.selvozo.crow.home.products.automation.v1.fragments.RulesListEventHandler

class RulesScaffoldContent(
    private val modifier: Modifier,
    private val uiState: AutomationRulesUiState,
    private val onBack: RulesBackHandler,
    private val onRuleClick: RulesListEventHandler,
    private val onAddRule: AddRuleClickHandler,
    private val onDismiss: () -> Unit,
) {
    @Composable
    operator fun invoke(appTheme: AppTheme) {
        // remember keeps the same host state across recompositions, so a snackbar already queued
        // is not dropped when uiState changes.
        val snackbarHostState = remember { SnackbarHostState() }
        // This scope is cancelled when the scaffold leaves the composition, which ends any
        // coroutine launched in it.
        val scope = rememberCoroutineScope()
        AppScaffold(
            snackbarHostState = snackbarHostState,
            modifier = modifier.screenContainer(),
            snackbar = { SnackbarHostContent(uiState)(it) },
        ) {
            AutomationRulesTopBarContent(
                appTheme,
                onBack,
                uiState,
                onRuleClick,
                onAddRule,
                onDismiss,
                scope,
                snackbarHostState,
            )()
        }
    }
}
