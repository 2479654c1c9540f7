package automation.rules.screen

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.automation.rules3.AutomationRulesUiState
import app.automation.rules3.AutomationState
import app.theme2.AppTheme
import app.theme2.ContentSlot
import com.selvozo.crow.R
import com.selvozo.crow.home.products.automation.v1.fragments.AddRuleClickHandler
import com.selvozo.crow.home.products.automation.v1.fragments.RulesBackHandler
import com.selvozo.crow.home.products.automation.v1.fragments.RulesListEventHandler
import com.selvozo.domain.automation.model.AutomationRuleModel
import com.selvozo.domain.automation.model.StateChangeModel
import kotlinx.coroutines.CoroutineScope

// The v1 rules list's composables that AutomationComposables.kt holds only as decompiled restart
// groups (it stays out of the build): each runs its content lambda, written beside it, in the theme.

/**
 * The v1 rules list: top bar, heading, the rules (or the empty state or the error) and the result
 * snackbars. Like the decompiled page, the content always gets a plain Modifier.
 */
@Composable
fun RuleDetailsPage(
    uiState: AutomationRulesUiState,
    onAddRuleEvent: AddRuleClickHandler,
    onAppBarBackEvent: RulesBackHandler,
    onUiEvent: RulesListEventHandler,
    @Suppress("UNUSED_PARAMETER") modifier: Modifier?,
    clearErrorAction: () -> Unit,
) {
    ContentSlot {
        RulesScaffoldContent(Modifier, uiState, onAppBarBackEvent, onUiEvent, onAddRuleEvent, clearErrorAction)(this)
    }
}

/** The empty list: what an admin (checked) can add, or that only admins create rules. */
@Composable
fun ToggleRow(checked: Boolean, listHandler: RulesListEventHandler) {
    RulesSectionContent(checked, listHandler)
}

/** One rule of the list; [enabled] (the user is an admin) lets the row open the rule. */
@Composable
fun RuleSummary(model: AutomationRuleModel, enabled: Boolean, listHandler: RulesListEventHandler) {
    ContentSlot {
        RuleListItemContent(model, this, enabled, listHandler)
    }
}

/** The alert of a failed load, with its retry. */
@Composable
fun AutomationRulesError(state: AutomationState, modifier: Modifier, onRetry: () -> Unit) {
    ContentSlot {
        ErrorStateContent(modifier, state, onRetry)(this)
    }
}

/** The loaded list, and the snackbar of the last add, update or delete. */
@Composable
fun AutomationRulesSuccessState(
    uiState: AutomationRulesUiState,
    onAddRule: AddRuleClickHandler,
    onRuleClick: RulesListEventHandler,
    onDismiss: () -> Unit,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    modifier: Modifier,
) {
    ContentSlot {
        RulesSuccessStateContent(uiState, modifier, onDismiss, onRuleClick, onAddRule, scope, snackbarHostState)(this)
    }
}

/**
 * A rule's description: the label of its state change, then its detail (" · " between) unless the
 * change is undefined. Any change but the two arm transitions gets the fallback label.
 */
@Composable
fun describeDescription(description: Pair<StateChangeModel, String>): String {
    val label = AppTheme.stringResource(
        when (description.first) {
            StateChangeModel.DisarmToPartialArm -> R.string.disarm_to_partial_arm
            StateChangeModel.PartialArmToDisarm -> R.string.partial_arm_to_disarm
            else -> R.string.automation_rules_state_change_other
        }
    )
    return if (description.first != StateChangeModel.Undefined) "$label · ${description.second}" else label
}
