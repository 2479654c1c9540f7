/*
 * Wraps the automation rules page in a JupiterPage and forwards all seven constructor values
 * unchanged to a new AutomationRulesPageContent. Inside the content lambda, that instance is
 * invoked with this, the receiver that JupiterPage provides. The page content uses that receiver
 * as its BoxScope to position the refresh indicator.
 */
package automation.rules.screen

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.SnackbarHostState
import app.automation.rules3.AutomationRulesUiState
import app.ui.compose.JupiterPage
import app.theme2.AppTheme
import com.selvozo.crow.home.products.automation.v1.fragments.AddRuleClickHandler
import com.selvozo.crow.home.products.automation.v1.fragments.RulesListEventHandler

class AutomationRulesScaffoldContent(
    private val uiState: AutomationRulesUiState,
    private val onEvent: RulesListEventHandler,
    private val theme: AppTheme,
    private val onAddRule: AddRuleClickHandler,
    private val onAction: () -> Unit,
    private val scope: CoroutineScope,
    private val hostState: SnackbarHostState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        JupiterPage(
            content = { AutomationRulesPageContent(
                uiState,
                onEvent,
                theme,
                onAddRule,
                onAction,
                scope,
                hostState
            )(this) }
        )
    }
}
