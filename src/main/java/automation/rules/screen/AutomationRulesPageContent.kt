/*
 * Renders the automation rules page body inside a box: a heading, then, once loading ends, either
 * an error panel or the rules list, with pull-to-refresh wired to a retry. The caller passes a
 * BoxScope to invoke so the refresh indicator can be aligned at the top centre of that box. A pull
 * calls OnLoadingRetryAction, and the error panel's retry calls OnRetryClickAction; both send
 * AutomationEvent.Retry through onEvent. isLoading and errorStatus are read once at the top of
 * invoke, and that same pair drives both the column and the indicator.
 */
package automation.rules.screen

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.SnackbarHostState
import app.automation.rules3.AutomationRulesUiState
import app.theme2.AppTheme
import com.selvozo.crow.R
import components.HeaderText as PageHeading
import com.selvozo.crow.home.products.automation.v1.fragments.RulesListEventHandler
import com.selvozo.crow.home.products.automation.v1.fragments.AddRuleClickHandler

/**
 * Implements a composable function type that takes a BoxScope, so a parent can call an instance as
 * content with its own box scope, as AutomationRulesScaffoldContent does.
 */
@OptIn(ExperimentalMaterialApi::class)
class AutomationRulesPageContent(
    private val uiState: AutomationRulesUiState,
    private val onEvent: RulesListEventHandler,
    private val theme: AppTheme,
    private val onAddRule: AddRuleClickHandler,
    private val onAction: () -> Unit,
    private val scope: CoroutineScope,
    private val hostState: SnackbarHostState
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(page: BoxScope) {
        val isLoading = uiState.isLoading
        val error = uiState.errorStatus
        // Remembered with onEvent as the key, so the same refresh callback survives recompositions
        // and is rebuilt only when the handler changes.
        val onRefresh = remember(onEvent) { OnLoadingRetryAction(onEvent) }
        // The refresh state follows isLoading: while it is true the indicator shows as refreshing,
        // and a pull gesture invokes onRefresh.
        val pullRefreshState = rememberPullRefreshState(isLoading, onRefresh)
        Column(
            modifier = Modifier
                .pullRefresh(pullRefreshState)
                .testTag("AutomationRules.Screen"),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val modifier1 = Modifier.fillMaxWidth(1f)
            PageHeading(theme.stringResource(R.string.automations_header), modifier1)
            // Content is only shown once loading has finished
            if (!isLoading) {
                if (error != null) {
                    AutomationRulesError(
                        error,
                        Modifier,
                        remember(onEvent) { OnRetryClickAction(onEvent) }
                    )
                } else {
                    AutomationRulesSuccessState(
                        uiState,
                        onAddRule,
                        onEvent,
                        onAction,
                        scope,
                        hostState,
                        Modifier.pullRefresh(pullRefreshState)
                    )
                }
            }
        }
        // The indicator is drawn only when there is no error, so a failed load shows the error
        // panel with no spinner over it, even if isLoading is true.
        if (error == null) {
            // align is a BoxScope extension, so the modifier is built inside with(page); the
            // padding applied after align pushes the indicator 80dp down from the top edge of the
            // box.
            val loadingModifier = with(page) {
                Modifier
                    .testTag("AutomationRules.Screen.Screen.Loading")
                    .align(Alignment.TopCenter)
            }.padding(top = 80.dp)
            PullRefreshIndicator(uiState.isLoading, pullRefreshState, loadingModifier)
        }
    }
}
