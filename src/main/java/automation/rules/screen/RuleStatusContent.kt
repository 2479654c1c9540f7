/*
 * Shows a per-second countdown message for a pending skip and hides itself once the count reaches
 * zero. A remembered int state starts at the given seconds and is decremented by an effect keyed
 * on that same value. Each decrement therefore relaunches the effect for the next tick. Derived
 * states turn the counter into the number shown in the message and into the visibility flag for
 * the animated container.
 */
package automation.rules.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme2.ContentSlot as JupiterContext
import com.selvozo.crow.R
import kotlinx.coroutines.delay

@Composable
fun RuleStatusContent(
  seconds: Int?,
  skipInProgress: Boolean,
  onEvent: () -> Unit,
  modifier: Modifier = Modifier
) {
  JupiterContext {
    // Because of remember, the counter keeps its first value across recompositions. A null seconds
    // starts it at 0.
    val skipForTomorrow = remember { mutableIntStateOf(seconds ?: 0) }
    val remainingSeconds by remember { derivedStateOf { skipForTomorrow.intValue.toLong() } }
    // A count of 0 or 1 uses the single-second wording. For example, a count of 5 uses the plural
    // text with 5 filled in.
    val skipMessage = if (remainingSeconds <= 1L) {
      stringResource(R.string.ia_automationrules_skip_for_today_countdown_seconds_one_rule_not_skipped)
    } else {
      stringResource(R.string.ia_automationrules_skip_for_today_countdown_seconds_not_skipped, remainingSeconds)
    }

    // With no countdown the content stays visible. With a countdown it hides as soon as the
    // counter reaches 0.
    val isVisible by remember { derivedStateOf { seconds == null || skipForTomorrow.intValue > 0 } }

    // Counts the remaining seconds down, restarting on every tick
    LaunchedEffect(skipForTomorrow.intValue) {
      // For example, starting at 3, the effect waits one second and sets 2. The key change cancels
      // and relaunches the effect, and this repeats down to 0, where the check fails, the ticking
      // stops and the content hides.
      if (seconds != null && skipForTomorrow.intValue > 0) {
        delay(1_000)
        skipForTomorrow.intValue -= 1
      }
    }

    AnimatedVisibility(isVisible) {
      AnimatedVisibilityContent(
        modifier = modifier,
        seconds = seconds,
        strings = this@JupiterContext,
        skipMessage = skipMessage,
        skipInProgress = skipInProgress,
        onEvent = onEvent,
        skipForTomorrow = skipForTomorrow
      )
    }
  }
}
