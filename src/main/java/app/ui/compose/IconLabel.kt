/*
 * Draws a drawable resource icon tinted with the theme's primary foreground color, using label as
 * its content description.
 */
package app.ui.compose

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.theme2.AppTheme
import kotlin.Unit

class IconLabel(val icon: Int?, val label: String) {
    @Composable
    operator fun invoke(it: String) {
    // icon must be non-null, since the !! throws NullPointerException otherwise. The it argument
    // is not read.
    Icon(
        painter = painterResource(
            id = icon!!,
        ),
        contentDescription = label,
        tint = AppTheme.colors.foreground.primary,
    )
}
}
