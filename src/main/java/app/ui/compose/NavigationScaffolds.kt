/*
 * Top-bar composables for screens that offer a back action. The other three composables all render
 * through BackNavigationFrame, a fixed-height row holding a back icon button, the previous
 * screen's name, a weighted spacer and a trailing slot. The badge and subtitle variants fill that
 * slot. They send its taps to onBackHandler through a debounce invoker built on the composition's
 * coroutine scope. The back icon itself calls onBackClick directly, without debouncing.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.ui.events.createDebounceInvoker

@Composable
fun ScreenWithBack(previousScreenName: String, onBackClick: () -> Unit) {
  BackNavigationFrame(previousScreenName, onBackClick)
}

@Composable
fun ScreenWithBackAndBadge(
  previousScreenName: String,
  onBackClick: () -> Unit,
  iconResId: Int?,
  isError: Boolean,
  label: String?,
  onBackHandler: () -> Unit = {},
) {
  val scope = rememberCoroutineScope()
  // Remembered per onBackHandler, so the same lambda instance reaches createDebounceInvoker across
  // recompositions until the handler changes.
  val onEvent: (Unit) -> Unit = remember(onBackHandler) { { onBackHandler() } }
  val debounced = createDebounceInvoker(scope, onEvent)

  BackNavigationFrame(
    previousScreenName = previousScreenName,
    onBackClick = onBackClick,
  ) {
    // With no icon resource the trailing slot stays empty. The button is enabled only while
    // isError is true, so taps reach onBackHandler only in the error state.
    if (iconResId != null) {
      val onClick = remember(debounced) { { debounced.invoke(Unit) } }
      IconButton(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        enabled = isError,
        content = { ThemedIconContent(iconResId, isError) },
      )
    }
  }
}

@Composable
fun ScreenWithBackAndSubtitle(
  previousScreenName: String,
  onBackClick: () -> Unit,
  subtitle: String?,
  enabled: Boolean = false,
  label: String?,
  onBackHandler: () -> Unit = {},
) {
  val scope = rememberCoroutineScope()
  val onEvent: (Unit) -> Unit = remember(onBackHandler) { { onBackHandler() } }
  val debounced = createDebounceInvoker(scope, onEvent)

  BackNavigationFrame(
    previousScreenName = previousScreenName,
    onBackClick = onBackClick,
  ) {
    if (subtitle != null) {
      // CallbackInvoker forwards each click to the debounce invoker as a Unit signal, and it is
      // remembered per debounced instance.
      val onClick = remember(debounced) { CallbackInvoker(debounced) }

      // Clicks reach onBackHandler only when enabled is true, which defaults to false. The text
      // colour switches from secondary to primary to match.
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .padding(start = 8.dp, top = 4.dp, end = 8.dp)
          .clickable(enabled = enabled, onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        Text(
          text = subtitle,
          style = AppTheme.typography.heading5,
          color = if (enabled) AppTheme.colors.foreground.primary else AppTheme.colors.foreground.secondary,
        )
      }
    }
  }
}

@Composable
fun BackNavigationFrame(
  previousScreenName: String,
  onBackClick: () -> Unit,
  content: @Composable () -> Unit = {},
) {
  Row(
    modifier = Modifier
      .padding(start = 13.dp, top = 15.dp, end = 20.dp)
      .height(42.dp),
    verticalAlignment = Alignment.Top,
  ) {
    IconButton(
      onClick = onBackClick,
      content = { IconTextContent.INSTANCE() },
      modifier = Modifier
        .size(55.dp)
        .align(Alignment.CenterVertically),
    )
    Text(
      text = previousScreenName,
      style = AppTheme.typography.heading5,
      modifier = Modifier
        .align(Alignment.CenterVertically)
        .padding(top = 4.dp)
    )

    // The weighted spacer takes all leftover width, pushing the trailing content box to the row's
    // end.
    Spacer(Modifier.weight(1f))

    Box(
      modifier = Modifier
        .align(Alignment.CenterVertically),
      contentAlignment = Alignment.TopStart,
    ) {
      content()
    }
  }
}
