/*
 * A callback that sends a skip event for the rule it captured. Each row's countdown control
 * therefore requests a skip of its own rule.
 */
package automation.rules.screen

import app.automation.rules3.AutomationEvent as RulesListEvent
import com.selvozo.domain.automation.model.AutomationRuleModel

internal class SkipForTodayAction(
  private val onEvent: (RulesListEvent) -> Unit,
  private val rule: AutomationRuleModel
): () -> Unit {
  override fun invoke() {
    onEvent(RulesListEvent.Skip(rule))
  }
}
