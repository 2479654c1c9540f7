/*
 * Builds the full rule wizard screen from a single AutomationRulesUiState. A BoxWithContent holds
 * a RuleWizardPageLambda, followed by an optional top bar and a button bar. The class keeps no
 * state of its own: it only collects callbacks and hands each to the child that uses it. Changing
 * what a button does therefore means changing the callback the caller supplies.
 */
package app.automation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.automation.rules4.AutomationRuleIntent
import app.automation.rules4.AutomationRulesUiState
import app.theme2.AppTheme
import app.ui.compose.BoxWithContent
import com.selvozo.domain.automation.model.AutomationRuleModel

class RuleWizardScreenLambda(
    private val stateModel: AutomationRulesUiState,
    private val ruleScope: AppTheme,
    private val onBack: () -> Unit,
    private val onNext: () -> Unit,
    private val onAdd: () -> Unit,
    private val onDelete: () -> Unit,
    private val modifier: Modifier,
    private val ruleModel: AutomationRuleModel,
    private val onSelect: (String) -> AutomationRuleIntent,
    private val onEvent: (AutomationRuleIntent) -> Unit,
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit,
    private val enabled: Boolean
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        BoxWithContent(
            content = RuleWizardPageLambda(
                modifier = modifier,
                stateModel = stateModel,
                ruleScope = ruleScope,
                ruleModel = ruleModel,
                onPrimaryChange = onSelect,
                onEvent = onEvent,
                onSave = onDismiss,
                onCancel = onConfirm,
                visible = enabled
            )
        )

        // RuleTopBar is composed only while showDeleteConfirmationDialog is true, with onBack and
        // onNext as its actions.
        if (stateModel.showDeleteConfirmationDialog) {
            RuleTopBar(
                state = ruleScope,
                onPrimaryChange = onBack,
                onChange = onNext
            )
        }

        // Always composed, with visibility left to OptionalButtonBar through the discard-changes
        // flag.
        OptionalButtonBar(
            scope = ruleScope,
            visible = stateModel.showDiscardChangesConfirmationDialog,
            left = onAdd,
            right = onDelete
        )
    }
}
