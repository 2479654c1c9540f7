/*
 * Draws a full-width spacer as tall as the current view's top status-bar inset, optionally filled
 * with a solid colour. The inset is read from the root view's insets each time the function runs,
 * so the height follows whatever insets are present at that moment.
 */
package lanredex.sensorcard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

@Composable
fun NavigationBarSpacer(
    modifier: Modifier = Modifier,
    background: Color? = null
) {
    val view = LocalView.current
    // Top inset of the status bars, converted from pixels to dp
    val insets = ViewCompat.getRootWindowInsets(view)?.getInsets(WindowInsetsCompat.Type.statusBars())
    // When no root insets are available, the height falls back to 0 and the spacer collapses.
    val heightPx = insets?.top ?: 0
    // For example, a 84 px inset at density 3.0 gives 28 dp.
    val heightDp = heightPx / LocalDensity.current.density

    val spacerModifier = modifier
        .height(heightDp.dp)
        .fillMaxWidth()

    // Without a colour an empty Modifier is chained, so the spacer stays transparent.
    val final = if (background == null) {
        Modifier
    } else {
        Modifier.background(
            color = background,
            shape = RectangleShape,
        )
    }

    // The background goes after the size and width modifiers, so it fills exactly the spacer's
    // area.
    Spacer(
        modifier = spacerModifier.then(final)
    )
}
