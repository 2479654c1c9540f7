/*
 * Draws a fixed connection glyph at 16 dp, tinted with the theme's primary foreground colour, and
 * takes only an optional modifier from the caller.
 */
package app.wifi.overview

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme

@Composable
internal fun connectionIcon(
    modifier: Modifier = Modifier
) {
    // The null contentDescription marks the icon as decorative, so accessibility services announce
    // nothing for it.
    Icon(
        modifier = modifier.size(16.dp),
        painter = painterResource(R.drawable.ic_components_connection_riod),
        contentDescription = null,
        tint = AppTheme.colors.foreground.primary
    )
}
