/*
 * Builds the screen for one automation rule: a top bar with back and save actions above a details
 * page, all inside a snackbar host. The save action's enabled state is computed from the UI state
 * and the selected rule, and it is cached until either of them changes. The focus manager, the
 * snackbar host state and the coroutine scope are created once here and handed to the details
 * page, so that page works with the same snackbar host that is drawn around it.
 */
package automation.rules.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import com.selvozo.crow.R
import com.selvozo.crow.home.products.automation.v1.fragments.AppBarActionHandler
import com.selvozo.crow.home.products.automation.v1.fragments.AppBarBackHandler
import com.selvozo.crow.home.products.automation.v1.fragments.RuleDetailsEventHandler
import com.selvozo.crow.home.products.automation.v1.fragments.RuleEditedCheck
import com.selvozo.crow.home.products.automation.v1.fragments.SnackbarShownHandler
import com.selvozo.domain.automation.model.AutomationRuleModel
import components.ScreenWithBackAndSubtitle
import components.Snackbar
import app.ui.compose.showSurface
import rules.AutomationErrorType
import rules.AutomationRuleEvent
import app.automation.rules3.AutomationRulesUiState
import app.automation.rules3.AutomationStatus
import testing.TestTagMarker
import app.theme2.ContentSlot as JupiterContext

/**
 * Screen scaffold that provides the top bar and the snackbar host for an automation rule.
 */
@Composable
@Suppress("LongMethod", "LongParameterList")
fun AutomationRuleListContent(
    uiState: AutomationRulesUiState,
    selectedRule: AutomationRuleModel,
    addItem: RuleEditedCheck,
    onRuleSave: AppBarActionHandler,
    onItemCheckedChange: AppBarBackHandler,
    popBack: RuleDetailsEventHandler,
    onAddRule: SnackbarShownHandler,
    modifier: Modifier,
    sendUiEvent: (AutomationRuleEvent) -> Unit
) {
    JupiterContext {
        val focusManager = LocalFocusManager.current
        // remember keeps a single SnackbarHostState across recompositions, so the host and the
        // details page that receives it keep referring to the same object.
        val snackbarHostState = remember { SnackbarHostState() }
        // This scope is tied to the composition and is cancelled when the screen leaves it.
        val coroutineScope = rememberCoroutineScope()

        // Recomputed only when uiState or selectedRule changes. Loading gives false, and so does
        // any Error status other than Error(None). Edit mode defers to addItem(). Otherwise the
        // rule must have a name. Example: not loading, Error(None), not editing, name "" gives
        // false.
        val isSecondaryButtonEnabled: Boolean = remember(uiState, selectedRule) {

            if (uiState.isLoading.not())
                if (uiState.operationStatus is AutomationStatus.Error && uiState.operationStatus != AutomationStatus.Error(AutomationErrorType.None))
                    false
                else if (uiState.isEdit)
                    addItem()
                else selectedRule.name.isNotEmpty()
            else false
        }

        Snackbar(
            snackbarHostState = snackbarHostState,
            snackbarData = { AlertEditHandlerLow(uiState) },
            modifier = TestTagMarker.mark(modifier)
        ) {
            Column {
                // The save action receives the flag derived above, and back is handled by
                // onItemCheckedChange.
                ScreenWithBackAndSubtitle(
                    title = string(R.string.automation_rules_title),
                    onBack = onItemCheckedChange,
                    subTitle = string(R.string.automation_rule_name),
                    isFormCompleted = isSecondaryButtonEnabled,
                    handler = onRuleSave,
                )

                showSurface {
                    // The receiver of the JupiterContext block is passed down as harness.
                    RuleDetailsPageLambda(
                        uiState = uiState,
                        harness = this@JupiterContext,
                        event = onAddRule,
                        selectedRule = selectedRule,
                        popBack = popBack,
                        sendUiEvent = sendUiEvent,
                        focusManager = focusManager,
                        coroutineScope = coroutineScope,
                        snackbarHostState = snackbarHostState
                    )
                }
            }
        }
    }
}
