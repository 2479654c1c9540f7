/*
 * Draws one circle per pin slot in a horizontal row, filled where the slot holds a digit and
 * outlined where it is empty. The width left after the 24 dp side padding sets one scale factor,
 * so dots and gaps shrink together when the row would not fit. Each slot animates its own value
 * between 0 and 1, which crossfades an outline circle into a filled circle stacked on top of it.
 */
package app.pincode.ui

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.util.fastForEach
import app.theme2.ContentSlot as JupiterContext
import kotlinx.collections.immutable.ImmutableList

@Composable
fun PinDots(pin: ImmutableList<String?>, modifier: Modifier) {
  JupiterContext {
    BoxWithConstraints(
      modifier = modifier
        .padding(horizontal = 24.dp)
        .testTag("PinCode.Screen.PinCode")
    ) {
      // Base dot diameter; each dot is followed by a gap of the same size, so one slot is two
      // diameters wide.
      val circleSize = 24.dp
      val slotSize = circleSize + circleSize
      // The last dot has no trailing gap, so one diameter is subtracted: for 4 slots, 48 × 4 − 24
      // = 168 dp. An empty pin gives −24 dp, which any width exceeds, so the factor stays 1.
      val minTotalSize = slotSize * pin.size - circleSize
      // Shrink the dots and their spacing when the row does not fit the available width
      val compoundCircleResizeFactor = if (maxWidth > minTotalSize) {
        1f
      } else {
        // Available width over needed width: with 140 dp available and 168 dp needed, the factor
        // is about 0.83, giving 20 dp dots and 20 dp gaps that fill exactly 140 dp.
        maxWidth / minTotalSize
      }
      val scaledCircleSize = compoundCircleResizeFactor * circleSize
      // The scaled size is used for both the dots and the Row spacing, so their one-to-one
      // proportion holds after shrinking.
      Row(horizontalArrangement = Arrangement.spacedBy(scaledCircleSize)) {
        val outlineColor = colors.foreground.secondary
        val fillColor = colors.foreground.primary
        // Each slot gets its own animated value, 1 for a digit and 0 for an empty slot, eased over
        // 200 ms so adding or deleting a digit fades instead of snapping.
        pin.fastForEach { digit ->
          val pinColor = animateFloatAsState(
            if (digit != null) 1f else 0f,
            label = "pin_color_animation",
            animationSpec = tween(durationMillis = 200, easing = FastOutSlowInEasing)
          )
          // Both canvases have the same size inside one Box, so they overlap; their alphas, 1 −
          // value and value, always add up to one.
          Box {
            Canvas(
              modifier = Modifier
                .size(scaledCircleSize),
            ) {
              // The stroke width of 5 is in pixels, not dp, so it does not shrink with the scale
              // factor.
              drawCircle(
                color = outlineColor,
                alpha = 1f - pinColor.value,
                style = Stroke(width = 5f)
              )
            }
            Canvas(
              modifier = Modifier
                .size(scaledCircleSize),
            ) {
              drawCircle(
                color = fillColor,
                alpha = pinColor.value,
                style = Fill
              )
            }
          }
        }
      }
    }
  }
}
