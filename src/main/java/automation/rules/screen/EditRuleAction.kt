/*
 * A click callback that sends an edit event carrying the rule it was built with, so each list row
 * hands over its own rule.
 */
package automation.rules.screen

import app.automation.rules3.AutomationEvent as RulesListEvent
import com.selvozo.domain.automation.model.AutomationRuleModel

internal class EditRuleAction(
  private val onEvent: (RulesListEvent) -> Unit,
  private val rule: AutomationRuleModel
): () -> Unit {
  override fun invoke() {
    onEvent(RulesListEvent.EditRule(rule))
  }
}
