/*
 * Wraps AddRuleWizardPage in a JupiterPage and returns that as a composable lambda, so callers can
 * pass the page around without drawing it at once.
 */
package app.automation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvozo.domain.automation.model.AutomationRuleModel
import jupiter.JupiterPage
import app.theme2.AppTheme

internal fun AddRuleWizardHost(
    modifier: Modifier,
    rule: AutomationRuleModel,
    theme: AppTheme,
    onAction: (AutomationRuleModel) -> Unit
): @Composable () -> Unit = {
  JupiterPage {
    AddRuleWizardPage(modifier, rule, theme, onAction)
  }
}
