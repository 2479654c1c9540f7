/*
 * Shows the loaded rules screen as a full-size LazyColumn filled by RulesLazyColumnContent. It
 * also adds an effect that reports operation results through RulesResultEffect, using the newest
 * dismiss callback.
 */
package automation.rules.screen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import app.automation.rules3.AutomationRulesUiState
import app.theme2.AppTheme
import com.selvozo.crow.home.products.automation.v1.fragments.AddRuleClickHandler
import com.selvozo.crow.home.products.automation.v1.fragments.RulesListEventHandler
import kotlinx.coroutines.CoroutineScope

class RulesSuccessStateContent(
    private val uiState: AutomationRulesUiState,
    private val modifier: Modifier,
    private val onDismiss: () -> Unit,
    private val onRuleClick: RulesListEventHandler,
    private val onAddRule: AddRuleClickHandler,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState
) {
    @Composable
    operator fun invoke(appTheme: AppTheme) {
        // Keyed on uiState, so a new state object rebuilds the flag. The add button shows only
        // while errorStatus is null.
        val showAddButton = remember(uiState) {
            derivedStateOf { uiState.errorStatus == null }
        }
        LazyColumn(
            modifier = modifier.fillMaxSize(1.0f),
            content = RulesLazyColumnContent(
                uiState = uiState,
                onRuleClick = onRuleClick,
                resources = appTheme,
                showAddButton = showAddButton,
                onAddRule = onAddRule,
            ),
        )

        val stringProvider = appTheme.resources
        val onDismissState = rememberUpdatedState(onDismiss)
        // An equal operationStatus on recomposition does not rerun this effect, while a new one
        // restarts it. The snackbar coroutine runs in scope, not in this effect's job, so a
        // restart does not cancel it.
        LaunchedEffect(uiState.operationStatus) {
            RulesResultEffect(uiState, scope, snackbarHostState, stringProvider, onDismissState)()
        }
    }
}
