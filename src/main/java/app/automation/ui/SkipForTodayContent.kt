/*
 * Returns composable lambdas. One shows the rule's skip-for-today status, either as fixed text or
 * as a SkipSection with a countdown. The other runs a composable that is looked up by name through
 * PreviewComposableInvoker.
 */
package app.automation.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.automation.actionname.SkipSection
import com.selvozo.domain.automation.model.AutomationRuleModel
import preview.PreviewComposableInvoker
import app.theme2.AppTheme

internal fun SkipForTodayContent(
    ruleModel: AutomationRuleModel,
    theme: AppTheme,
    callback: (AutomationRuleModel) -> Unit
): @Composable () -> Unit = {
  when {
    ruleModel.skipForToday.willBeSkipped -> {
      val text = theme.getString(2131951812)
      val style = theme.typography.body
      Text(text = text, color = theme.colors.text.secondary, style = style)
    }
    ruleModel.skipForToday.canBeSkipped -> {
      // When the countdown ends, the callback gets the ruleModel captured when this lambda was
      // built.
      SkipSection(
          remainingSeconds = ruleModel.skipForToday.remainingSeconds,
          skipInProgress = ruleModel.skipForToday.skipInProgress,
          onCountdownFinished = { callback(ruleModel) },
          null)
    }
  }
}

// Runs the composable method named by className and methodName with the given arguments.
internal fun PreviewContent(
    className: String,
    methodName: String,
    args: Array<Any?>
): @Composable () -> Unit = {
  PreviewComposableInvoker.invokeComposable(className, methodName, currentComposer, *args)
}
