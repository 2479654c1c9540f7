/*
 * Picks the skip-for-today control for a rule. It shows a fixed skipped text when the rule will be
 * skipped, or the countdown status with a skip callback when skipping is possible. When neither
 * flag is set, it shows nothing.
 */
package automation.rules.screen

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import app.automation.rules3.AutomationEvent as RulesListEvent
import app.theme2.AppTheme
import com.selvozo.crow.R
import com.selvozo.domain.automation.model.AutomationRuleModel

@Composable
internal fun SkipForTodayContent(
  rule: AutomationRuleModel,
  strings: AppTheme,
  onEvent: (RulesListEvent) -> Unit
) {
  val skipForToday = rule.skipForToday
  // willBeSkipped is checked first, so it wins when both flags are true.
  if (skipForToday.willBeSkipped) {
    Text(
      strings.stringResource(R.string.ia_automationrules_skip_for_today_skipped),
      color = strings.colors.foreground.primary,
      style = strings.typography.bodySmall
    )
  } else if (skipForToday.canBeSkipped) {
    RuleStatusContent(
      seconds = skipForToday.remainingSeconds,
      skipInProgress = skipForToday.skipInProgress,
      onEvent = SkipForTodayAction(onEvent, rule)
    )
  }
}
