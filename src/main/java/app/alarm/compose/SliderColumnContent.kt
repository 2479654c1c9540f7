/*
 * Draws two nested circles. The outer box is 60dp tall and colored by B_2.b from hue and the
 * theme's outline color. The inner box sits centered at 90% of the outer size, colored from hue
 * and the primary surface color, and the saturation content is drawn inside it.
 */
package app.alarm.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme

class SliderColumnContent(
    private val hue: Float,
    private val saturation: @Composable BoxScope.() -> Unit
) {

    @Composable
    operator fun invoke(theme: AppTheme) {
        val modifier = Modifier.height(60.dp)

        // Clipping comes before background, so the RectangleShape background shows as a circle.
        val modifier2 = modifier.clip(CircleShape)

        val c = AppTheme.colors().outline

        val color = app.graphics.B_2.b(hue, c)

        Box(
            modifier = modifier2.background(
                color = color,
                shape = RectangleShape
            )
        ) {
            // inner circle, centered and filling 90% of the outer one
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .fillMaxSize(0.9f)
                    .align(Alignment.Center)
                    .background(
                        color = app.graphics.B_2.b(hue, AppTheme.colors().surface.primary),
                        shape = RectangleShape
                    )
            ) {
                // Runs in the inner box's BoxScope, so the content is placed relative to the inner
                // circle, e.g. 54dp tall inside the 60dp outer box.
                saturation(this)
            }
        }
    }
}
