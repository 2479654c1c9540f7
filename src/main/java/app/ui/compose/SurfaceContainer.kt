package app.ui.compose

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme2.AppTheme

/**
 * Paints [color] (the theme's background unless given) behind [content], which draws in the
 * theme's primary foreground colour.
 */
@Composable
fun showSurface(
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.background.primary,
    content: @Composable () -> Unit,
) {
    Surface(
        modifier = modifier,
        color = color,
        contentColor = AppTheme.colors.foreground.primary,
        content = content,
    )
}
