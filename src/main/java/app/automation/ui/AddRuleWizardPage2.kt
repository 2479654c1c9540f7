/*
 * Lays out the add-rule wizard page: a header with a back action, then a column inside the
 * background and page containers. The column holds a title row and a lazily built list of wizard
 * items. The loading flag of the UI state adds a spinner beside the title, and edits made in the
 * list reach the caller through onRuleChange.
 */
package app.automation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import automationstate.AddRuleWizardEvent
import automationstate.AutomationUiState
import com.selvozo.domain.automation.model.AutomationRuleModel
import components.JupiterBackground
import components.JupiterHeader
import app.ui.compose.JupiterPage
import components.LoadingIndicator
import app.theme2.AppTheme as JupiterScope
import jupiter.JupiterSize

/** Test tag of the add-rule wizard's "When" screen. */
val whenScreenTag: Modifier.() -> Modifier = {
    testTag("AutomationRule.AddRuleWizard.Screen.When")
}

@Composable
internal fun AddRuleWizardScaffold(
    uiState: AutomationUiState,
    onBack: () -> Unit,
    onRuleChange: (AddRuleWizardEvent) -> Unit,
    strings: JupiterScope,
    modifier: Modifier,
    rule: AutomationRuleModel,
) {
    // The header gets an empty title, the shared AddRuleWizardHeaderActions and no divider; the
    // visible title is drawn in the row below instead.
    JupiterHeader("", onBack, AddRuleWizardHeaderActions, false, false, showDivider = false)
    JupiterBackground {
        JupiterPage {
            // The caller's modifier is extended with 36dp of top spacing, so the column sits below
            // the header.
            Column(
                modifier = modifier.padding(top = 36.dp),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the title all width the indicator leaves, so the spinner
                    // stays pinned at the row's end.
                    Text(
                        text = strings.string(2131951863),
                        modifier = Modifier.weight(1f),
                        textAlign = TextAlign.Start,
                        style = JupiterScope.typography().title,
                    )
                    // The spinner appears only while isLoading is true, and its test tag lets UI
                    // tests detect that state.
                    if (uiState.isLoading) {
                        LoadingIndicator(
                            Modifier
                                .testTag("AutomationRule.AddRuleWizard.Screen.Loading")
                                .size(JupiterSize.indicator)
                        )
                    }
                }
                // fillMaxSize gives the list the rest of the column; addRuleWizardItems builds the
                // items from uiState and rule and passes each edit event to onRuleChange.
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    addRuleWizardItems(uiState, rule, strings, onRuleChange)
                }
            }
        }
    }
}
