/*
 * Entry composables for a single automation rule's screens, each wrapping its body in the
 * ContentSlot scope imported as JupiterContext. AutomationRuleScreen calls
 * AutomationRuleScreenWithModifier, which hands the state, the selected rule and the handlers to
 * RuleDetailsScaffoldLambda. On the way, the app-bar action handler becomes onSave, the back
 * handler becomes onBack and the details event handler becomes onDelete.
 * AutomationRuleSelectionScreen picks a String result callback from isEditing and passes
 * everything to AutomationRuleListContent, which feeds AutomationRuleScaffold. Data moves only
 * downward through parameters; none of these functions holds state of its own.
 */
package automation.rules.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.automation.rules3.AutomationRulesUiState
import app.theme2.ContentSlot as JupiterContext
import com.selvozo.crow.home.products.automation.v1.fragments.AppBarActionHandler
import com.selvozo.crow.home.products.automation.v1.fragments.AppBarBackHandler
import com.selvozo.crow.home.products.automation.v1.fragments.RuleDetailsEventHandler
import com.selvozo.crow.home.products.automation.v1.fragments.RuleEditedCheck
import com.selvozo.crow.home.products.automation.v1.fragments.SnackbarShownHandler
import com.selvozo.domain.automation.model.AutomationRuleModel

@Composable
fun AutomationRuleScreen(
    uiState: AutomationRulesUiState,
    selectedRule: AutomationRuleModel,
    actionHandler: AppBarActionHandler,
    backHandler: AppBarBackHandler,
    eventHandler: RuleDetailsEventHandler,
    ruleEditedCheck: RuleEditedCheck,
    isEditing: Boolean,
    snackbarShownHandler: SnackbarShownHandler
) {
    JupiterContext {
        AutomationRuleScreenWithModifier(
            uiState = uiState,
            selectedRule = selectedRule,
            actionHandler = actionHandler,
            backHandler = backHandler,
            eventHandler = eventHandler,
            modifier = Modifier,
            isEditing = isEditing,
            snackbarShownHandler = snackbarShownHandler
        )
    }
}

/**
 * Renders the rule details scaffold for selectedRule, forwarding uiState, isEditing and the
 * snackbar handler unchanged.
 */
@Composable
fun AutomationRuleScreenWithModifier(
    uiState: AutomationRulesUiState,
    selectedRule: AutomationRuleModel,
    actionHandler: AppBarActionHandler,
    backHandler: AppBarBackHandler,
    eventHandler: RuleDetailsEventHandler,
    modifier: Modifier,
    isEditing: Boolean,
    snackbarShownHandler: SnackbarShownHandler
) {
    JupiterContext {
        RuleDetailsScaffoldLambda(
            uiState = uiState,
            selectedRule = selectedRule,
            modifier = Modifier,
            onBack = backHandler,
            onSave = actionHandler,
            isEditing = isEditing,
            onDelete = eventHandler,
            onSnackbarShown = snackbarShownHandler
        )
    }
}

/**
 * Adapts the handler types that the selection screen uses to the named parameters of
 * AutomationRuleScaffold.
 */
@Composable
fun AutomationRuleListContent(
    state: AutomationRulesUiState,
    model: AutomationRuleModel,
    validator: RuleEditedCheck,
    onValueChange: AppBarActionHandler,
    nameInput: AppBarBackHandler,
    onDelete: RuleDetailsEventHandler,
    onSave: SnackbarShownHandler,
    modifier: Modifier,
    onResult: (String) -> Unit
) {
    JupiterContext {
        // Parameter names shift here: onValueChange fills updateRuleInstructions, nameInput fills
        // updateRuleName, and onSave, a SnackbarShownHandler, fills saveRuleOnBack. The caller's
        // modifier is passed through.
        AutomationRuleScaffold(
            state = state,
            rule = model,
            modifier = modifier,
            validateRule = validator,
            updateRuleName = nameInput,
            updateRuleInstructions = onValueChange,
            saveRuleOnBack = onSave,
            onDelete = onDelete,
            onResult = onResult
        )
    }
}

@Composable
fun AutomationRuleSelectionScreen(
    uiState: AutomationRulesUiState,
    selectedRule: AutomationRuleModel,
    isEditing: Boolean,
    validator: RuleEditedCheck,
    onValueChange: AppBarActionHandler,
    nameInput: AppBarBackHandler,
    onDelete: RuleDetailsEventHandler,
    modifier: Modifier,
    onSave: SnackbarShownHandler
) {
    // The result mapper depends on whether the rule is being edited
    val onResultMapper: (String) -> Unit = if (isEditing) NameInputMapper else TextInputMapper
    // Example: with isEditing true, each String that the scaffold reports goes to NameInputMapper;
    // with false, it goes to TextInputMapper.
    AutomationRuleListContent(
        state = uiState,
        model = selectedRule,
        validator = validator,
        onValueChange = onValueChange,
        nameInput = nameInput,
        onDelete = onDelete,
        onSave = onSave,
        modifier = Modifier,
        onResult = onResultMapper
    )
}
