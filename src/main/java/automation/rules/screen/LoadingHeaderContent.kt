/*
 * Shows a small badge box in the row only while the UI state reports loading, and draws nothing
 * otherwise. The test tag lets UI tests locate the element, and its size comes from the theme's
 * medium spacing.
 */
package automation.rules.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.theme2.JupiterDimens as AppSpacing
import app.ui.compose.JupiterBadgeBox
import app.automation.rules3.AutomationRulesUiState

@Composable
fun RowScope.JupiterHeaderLoading(uiState: AutomationRulesUiState) {
  if (uiState.isLoading) {
    JupiterBadgeBox(
      modifier = Modifier
        .testTag("AutomationRule.RuleDetails.Screen.Loading")
        .size(AppSpacing.medium)
    )
  }
}
