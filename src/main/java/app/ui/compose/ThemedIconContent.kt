/*
 * Draws a 20dp resource icon with no content description, tinted with the theme's negative color
 * on error and its tertiary color otherwise.
 */
package app.ui.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme

@Composable
fun ThemedIconContent(iconResId: Int?, isError: Boolean) {
    val modifier = Modifier.Companion.size(20.dp)
    // The id parameter is nullable but is forced non-null here, so callers must pass an id; a null
    // throws NullPointerException.
    val painter = painterResource(iconResId!!)
    val tintColor = if (isError) AppTheme.colors.foreground.negative else AppTheme.colors.foreground.tertiary
    Icon(
        painter = painter,
        contentDescription = null,
        modifier = modifier,
        tint = tintColor
    )
}
