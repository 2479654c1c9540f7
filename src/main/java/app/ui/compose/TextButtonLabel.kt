/*
 * Draws a button label in the theme's extra-small body style and action foreground color.
 */
package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme2.AppTheme

@Composable
fun TextButtonLabel(theme: AppTheme, label: String) {
    val style = theme.typography.bodyExtraSmall
    val color = theme.colors.foreground.action
    Text(text = label, color = color, style = style)
}
