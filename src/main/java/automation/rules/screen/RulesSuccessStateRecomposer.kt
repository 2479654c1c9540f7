/*
 * Forwards its captured state, handlers, coroutine scope and snackbar host state to
 * AutomationRulesSuccessState, keeping no state of its own.
 */
package automation.rules.screen

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.automation.rules3.AutomationRulesUiState
import com.selvozo.crow.home.products.automation.v1.fragments.AddRuleClickHandler
import com.selvozo.crow.home.products.automation.v1.fragments.RulesListEventHandler
import kotlinx.coroutines.CoroutineScope

class RulesSuccessStateRecomposer(
    private val uiState: AutomationRulesUiState,
    private val onAddRule: AddRuleClickHandler,
    private val onRuleClick: RulesListEventHandler,
    private val onDismiss: () -> Unit,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed positionally, with modifier last. Any change to
        // AutomationRulesSuccessState's parameter order must be mirrored here.
        AutomationRulesSuccessState(
            uiState,
            onAddRule,
            onRuleClick,
            onDismiss,
            scope,
            snackbarHostState,
            modifier,
        )
    }
}
