package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme2.AppTheme
import app.theme2.scaledTextStyle

@Composable
fun BadgeText(text: String, theme: AppTheme) {
    // Factor 1.0f is passed explicitly; badge text follows bodyExtraSmall through scaledTextStyle.
    val style = scaledTextStyle(theme.typography.bodyExtraSmall, 1.0f)
    Text(text = text, style = style)
}
