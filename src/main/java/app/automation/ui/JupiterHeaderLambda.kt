/*
 * Supplies the trailing content of the rule wizard header. A badge box sized to indicatorSize
 * appears only while state.isLoading is true, and nothing is drawn otherwise.
 */
package app.automation.ui

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.automation.rules4.AutomationRulesUiState
import app.theme2.JupiterDimens as AppSpacing
import app.ui.compose.JupiterBadgeBox

class JupiterHeaderLambda(
    private val state: AutomationRulesUiState
) : @Composable (F.c0_2, Composer, Int) -> Unit {

    @Composable
    override fun invoke(p1: F.c0_2, p2: Composer, p3: Int) {
        if (state.isLoading) {
            // Tagged so UI tests can check that the loading indicator is shown.
            JupiterBadgeBox.BadgeBox(
                modifier = Modifier
                    .testTag("AutomationRule.AddRuleWizard.Screen.Loading")
                    .size(AppSpacing.indicatorSize)
            )
        }
    }
}
