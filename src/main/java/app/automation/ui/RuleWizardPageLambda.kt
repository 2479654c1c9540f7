/*
 * Lays out one page of the rule wizard as a column: a header, then the smart plug list, the
 * confirm dialog and the toggle row, stacked top to bottom in that order. The header's title
 * depends on whether an existing rule is being edited. Its trailing slot is a JupiterHeaderLambda,
 * so a loading indicator sits beside the title while the state is loading. The list and the toggle
 * row both send their intents to the same onEvent callback, while onSave and onCancel go only to
 * the dialog.
 */
package app.automation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.automation.rules4.AutomationRuleIntent
import app.automation.rules4.AutomationRulesUiState
import app.theme2.AppTheme
import app.theme2.JupiterDimens
import app.ui.compose.HeaderComposables
import com.selvozo.domain.automation.model.AutomationRuleModel
import permanent.detail.ui.ThemeStrings

class RuleWizardPageLambda(
    private val modifier: Modifier,
    private val stateModel: AutomationRulesUiState,
    private val ruleScope: AppTheme,
    private val ruleModel: AutomationRuleModel,
    private val onPrimaryChange: (String) -> AutomationRuleIntent,
    private val onEvent: (AutomationRuleIntent) -> Unit,
    private val onSave: () -> Unit,
    private val onCancel: () -> Unit,
    private val visible: Boolean
) : @Composable (F.j_2, Composer, Int) -> Unit {

    @Composable
    override fun invoke(page: F.j_2, composer: Composer, valueChanged: Int) {
        // The modifier with 36 dp of top padding is passed to SystemBarPadding.padding together
        // with these values, and the result becomes the column's modifier.
        val paddingValues = SystemBarPadding.paddingValues(composer)
        val padded = SystemBarPadding.padding(modifier.padding(top = 36.dp), paddingValues)

        Column(
            modifier = padded,
            verticalArrangement = F.d_2.c,
            horizontalAlignment = k0.b_2.a_2.m
        ) {
            // Edit mode and new-rule mode take different title strings from ruleScope.
            val title = if (stateModel.isEdit) {
                ThemeStrings.string(ruleScope, 2131951869)
            } else {
                ThemeStrings.string(ruleScope, 2131951864)
            }

            HeaderComposables.showHeader(
                title = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = JupiterDimens.headerBottomPadding),
                trailing = JupiterHeaderLambda(stateModel)
            )
            SmartPlugList(
                state = stateModel,
                stateModel = ruleModel,
                onInput = onPrimaryChange,
                onChange = onEvent
            )
            ConfirmDialog(
                state = ruleModel,
                onSave = onSave,
                onCancel = onCancel
            )
            RuleToggleRow(
                state = stateModel,
                visible = visible,
                onThemeImageToggle = onEvent
            )
        }
    }
}
