/*
 * Holds the icon size, painter and tint, and draws a tinted icon when called. IconBadge uses it as
 * badge content; the scope argument is not used.
 */
package app.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp

class JupiterBadgeLambda(
    private val iconSize: Dp,
    private val painter: Painter,
    private val color: Color
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // With a null contentDescription, accessibility services treat the icon as decorative.
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = color
        )
    }
}
