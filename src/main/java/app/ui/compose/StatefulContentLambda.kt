/*
 * Holds a ThemedToggle's settings in an object whose composable invoke draws the toggle with them,
 * so that configuration can be passed around as content.
 */
package app.ui.compose

import E.l_2
import androidx.compose.material3.u3_2
import androidx.compose.runtime.Composable
import app.graphics.i0_2

class StatefulContentLambda(
  private val enabled: Boolean,
  private val checked: Boolean,
  private val shape: l_2,
  private val colors: u3_2,
  private val state: i0_2,
) {
  @Composable
  operator fun invoke() {
    ThemedToggle(
        enabled = enabled,
        checked = checked,
        shape = shape,
        colors = colors,
        state = state,
    )
  }
}
