package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme2.AppTheme

@Composable
fun BadgeText(text: String, theme: AppTheme) {
    // Factor 1.0f is passed explicitly; badge text follows labelSmall through scaledTextStyle.
    val style = scaledTextStyle(theme.typography.labelSmall, 1.0f)
    Text(text = text, style = style)
}
