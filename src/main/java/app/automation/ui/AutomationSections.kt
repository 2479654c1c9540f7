/*
 * Public entry points for the automation screens, each wrapping an internal content composable in
 * JupiterContext. The rules screen creates one SnackbarHostState and one coroutine scope and
 * passes both to its content. It hands the same host state to AddRuleSheetContent, so that
 * snackbars follow the current status and can be dismissed. stateChangeText turns a state change
 * and its detail into one display string.
 */
package app.automation.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import automationstate.AutomationIssue
import automationstate.AutomationOutcome
import automationstate.AutomationUiState
import com.selvozo.domain.automation.model.AutomationRuleModel
import com.selvozo.domain.automation.model.AutomationSupportLevel
import com.selvozo.domain.automation.model.StateChangeModel
import components.SnackbarScaffold
import app.theme2.ContentSlot as JupiterContext
import app.theme2.AppTheme as JupiterScope
import kotlinx.coroutines.CoroutineScope
import modifiers.screenPadding

/** Outcomes that are reported with the info snackbar. */
val InfoSnackbarOutcomes: Set<AutomationOutcome> =
    setOf(AutomationOutcome.Deleted, AutomationOutcome.Skipped, AutomationOutcome.Updated)

@Composable
fun AutomationRulesScreen(
    uiState: AutomationUiState,
    onBackClick: () -> Unit,
    onOpenAddRuleClick: () -> Unit,
    onRefresh: () -> Unit,
    onRuleClick: (AutomationRuleModel) -> Unit,
    onSkipClick: (AutomationRuleModel) -> Unit,
    modifier: Modifier = Modifier,
    onInfoClick: () -> Unit = {},
) {
    JupiterContext {
        // Remembered so the host and any queued snackbar survive recomposition; this one instance
        // is shared by the snackbar renderer and the content.
        val snackbarHostState = remember { SnackbarHostState() }
        // Work launched in this scope is cancelled when the screen leaves the composition.
        val coroutineScope = rememberCoroutineScope()
        SnackbarScaffold(
            snackbarHostState,
            { data -> AddRuleSheetContent(data, uiState, snackbarHostState) },
            modifier.screenPadding(),
        ) {
            AutomationRulesContent(
                onBackClick,
                uiState,
                onRefresh,
                onOpenAddRuleClick,
                onRuleClick,
                onSkipClick,
                onInfoClick,
                coroutineScope,
                snackbarHostState,
            )
        }
    }
}

/**
 * The wrappers below forward their arguments unchanged, but the order often differs from the
 * content function's own order, so check positions when editing.
 */
@Composable
fun AutomationIssueNotice(
    issue: AutomationIssue,
    modifier: Modifier = Modifier,
    onActionClick: () -> Unit,
) {
    JupiterContext {
        AutomationIssueNoticeContent(modifier, issue, onActionClick)
    }
}

/**
 * Modifier moves from last place here to second place in AutomationRuleListContent.
 */
@Composable
fun AutomationRuleList(
    uiState: AutomationUiState,
    onRefresh: () -> Unit,
    onRuleClick: (AutomationRuleModel) -> Unit,
    onSkipClick: (AutomationRuleModel) -> Unit,
    onOpenAddRuleClick: () -> Unit,
    coroutineScope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    modifier: Modifier,
) {
    JupiterContext {
        AutomationRuleListContent(
            uiState,
            modifier,
            onOpenAddRuleClick,
            onRefresh,
            onRuleClick,
            onSkipClick,
            coroutineScope,
            snackbarHostState,
        )
    }
}

@Composable
fun SupportLevelNotice(enabled: Boolean, supportLevel: AutomationSupportLevel, onRuleAdd: () -> Unit) {
    JupiterContext {
        SupportLevelNoticeContent(enabled, supportLevel, onRuleAdd)
    }
}

/**
 * Order changes here: triggerRule is passed before menu, the reverse of this function's own
 * parameters.
 */
@Composable
fun RuleItem(rule: AutomationRuleModel, enabled: Boolean, menu: (AutomationRuleModel) -> Unit, triggerRule: (AutomationRuleModel) -> Unit) {
    JupiterContext {
        RuleItemContent(rule, enabled, triggerRule, menu)
    }
}

/** Label for a state change, followed by its detail unless the change is undefined. */
@Composable
fun stateChangeText(change: Pair<StateChangeModel, String>): String {
    // Example: (On, "Kitchen") gives the On label, then " · Kitchen"; (Undefined, anything) gives
    // only the Undefined label and drops the detail.
    val builder = StringBuilder()
    // The when has no else branch, so it must list every StateChangeModel value; a value added to
    // that type must get a resource here before this compiles.
    val id = when (change.first) {
        StateChangeModel.DisarmToPartialArm -> 2131951771
        StateChangeModel.PartialArmToDisarm -> 2131951770
        StateChangeModel.On -> 2131953418
        StateChangeModel.Off -> 2131953417
        StateChangeModel.Undefined -> 2131951775
    }
    builder.append(JupiterScope.string(id))
    if (change.first != StateChangeModel.Undefined) {
        // A spaced middle dot separates the label from the detail.
        builder.append(" \u00b7 ")
        builder.append(change.second)
    }
    return builder.toString()
}
