/*
 * Lays out the skip countdown body inside an animated-visibility block, stacking an optional
 * message line above the rule card container in a column. Whether the message shows depends on the
 * seconds value and on the counter state shared with the caller.
 */
package automation.rules.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import app.theme2.AppTheme

@Composable
internal fun AnimatedVisibilityScope.AnimatedVisibilityContent(
  modifier: Modifier,
  seconds: Int?,
  strings: AppTheme,
  skipMessage: String,
  skipInProgress: Boolean,
  onEvent: () -> Unit,
  skipForTomorrow: MutableIntState
) {
  Column(modifier = modifier) {
    // The message needs a countdown (non-null seconds) and a counter of zero or more. When seconds
    // is null, only the container is drawn.
    if (seconds != null && skipForTomorrow.intValue >= 0) {
      Text(
        skipMessage,
        color = strings.colors.foreground.secondary,
        style = strings.typography.bodySmall
      )
    }
    RuleCardContainer(skipInProgress, onEvent, Modifier)
  }
}
