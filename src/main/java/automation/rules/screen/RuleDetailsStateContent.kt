/*
 * Chooses which rule-details UI to render from uiState.activeScreen, handing both branches the
 * same rule, saving flag and callbacks. The Edit and Add screens share RuleDetailsLayout. The List
 * screen gets RuleActionButtons, and only that call receives onBackClick. The arguments are
 * positional, and their order differs between the two calls. Any change to a callee's parameter
 * order must therefore be matched here.
 */
package automation.rules.screen

import androidx.compose.runtime.Composable
import com.selvozo.crow.home.products.automation.v1.fragments.AppBarActionHandler
import com.selvozo.crow.home.products.automation.v1.fragments.AppBarBackHandler
import com.selvozo.crow.home.products.automation.v1.fragments.RuleDetailsEventHandler
import com.selvozo.crow.home.products.automation.v1.fragments.RuleEditedCheck
import com.selvozo.crow.home.products.automation.v1.fragments.SnackbarShownHandler
import com.selvozo.domain.automation.model.AutomationRuleModel
import app.automation.rules3.ActiveScreen
import app.automation.rules3.AutomationRulesUiState
import app.theme2.ContentSlot as JupiterContext

@Composable
fun RuleDetailsStateContent(
    uiState: AutomationRulesUiState,
    rule: AutomationRuleModel,
    onEditClick: AppBarActionHandler,
    onDeleteClick: AppBarBackHandler,
    onSaveClick: RuleDetailsEventHandler,
    onBackClick: RuleEditedCheck,
    isSaving: Boolean,
    onCancelClick: SnackbarShownHandler

) {
    JupiterContext {
        val currentScreen = uiState.activeScreen

        // The screen is read once per composition, so a change to activeScreen in a new uiState
        // swaps the whole layout.
        when (currentScreen) {
            ActiveScreen.Edit,
            ActiveScreen.Add -> {
                // This branch does not pass onBackClick; null sits in the slot right after
                // onSaveClick.
                RuleDetailsLayout(
                    uiState,
                    rule,
                    onEditClick,
                    onDeleteClick,
                    onSaveClick,
                    null,
                    isSaving,
                    onCancelClick
                )
            }
            ActiveScreen.List -> {
                // Here isSaving comes third and onBackClick fourth, unlike the call above. Null
                // again follows onSaveClick.
                RuleActionButtons(
                    uiState,
                    rule,
                    isSaving,
                    onBackClick,
                    onEditClick,
                    onDeleteClick,
                    onSaveClick,
                    null,
                    onCancelClick
                )
            }
        }
    }
}
