/*
 * Renders one automation rule as a navigation list row. The title and secondary line come from the
 * rule, the skip-for-today control sits in the action slot, a badge trails new rules, and a click
 * sends an edit event for that rule.
 */
package automation.rules.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.automation.rules3.AutomationEvent as RulesListEvent
import app.theme2.AppTheme
import app.ui.compose.NavigationListItem
import app.ui.testing.testTagWithId
import com.selvozo.domain.automation.model.AutomationRuleModel

@Composable
fun RuleListItemContent(
  rule: AutomationRuleModel,
  strings: AppTheme,
  enabled: Boolean,
  onEvent: (RulesListEvent) -> Unit
) {
  // With a non-empty name, the name is the headline and the described description sits below it.
  // With an empty name, the described description becomes the headline and no supporting text is
  // shown.
  val (headlineText, supportingText) = if (rule.name.isNotEmpty()) {
    rule.name to describeDescription(rule.description)
  } else {
    describeDescription(rule.description) to null
  }
  NavigationListItem(
    title = headlineText,
    modifier = Modifier
      .padding(bottom = 8.dp)
      .testTagWithId("AutomationRules.Screen.List.Item")
      .fillMaxWidth(),
    description = supportingText,
    descriptionColor = strings.colors.foreground.secondary,
    action = {
      SkipForTodayContent(rule, strings, onEvent)
    },
    enabled = enabled,
    trailing = if (rule.isNew) {
      {
        // Only rules flagged as new get the badge. Other rules pass an empty composable, so the
        // trailing slot draws nothing.
        NewRuleBadgeContent(strings)
      }
    } else {
      {}
    },
    onClick = EditRuleAction(onEvent, rule)
  )
}
