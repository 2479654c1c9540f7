/*
 * Builds the automation rules list screen as a column: a top bar titled with the
 * automation_rules_title string and using onBack as its back action, then a JupiterBackground
 * whose content is AutomationRulesScaffoldContent. Every constructor value except onBack is passed
 * unchanged down that chain to AutomationRulesPageContent, so this composable gathers all the
 * inputs of the list screen.
 */
package automation.rules.screen

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.SnackbarHostState
import app.automation.rules3.AutomationRulesUiState
import app.theme2.AppTheme
import com.selvozo.crow.R
import components.JupiterBackground
import components.JupiterTopBar
import com.selvozo.crow.home.products.automation.v1.fragments.RulesListEventHandler
import com.selvozo.crow.home.products.automation.v1.fragments.RulesBackHandler
import com.selvozo.crow.home.products.automation.v1.fragments.AddRuleClickHandler

class AutomationRulesTopBarContent(
    private val theme: AppTheme,
    private val onBack: RulesBackHandler,
    private val uiState: AutomationRulesUiState,
    private val onEvent: RulesListEventHandler,
    private val onAddRule: AddRuleClickHandler,
    private val onAction: () -> Unit,
    private val scope: CoroutineScope,
    private val hostState: SnackbarHostState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column {
            val heading = theme.stringResource(R.string.automation_rules_title)
            JupiterTopBar(heading, onBack)
            // The scaffold content is built and invoked with () inside the lambda, so it composes
            // within the background.
            JupiterBackground(
                content = { AutomationRulesScaffoldContent(
                    uiState,
                    onEvent,
                    theme,
                    onAddRule,
                    onAction,
                    scope,
                    hostState
                )() }
            )
        }
    }
}
