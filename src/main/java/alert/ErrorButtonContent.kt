/*
 * Renders a button label in the given theme's body style, scaled through scaledTextStyle.
 */
package alert

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme2.AppTheme
import app.theme2.scaledTextStyle

@Composable
fun RowScope.ErrorButtonContent(
    theme: AppTheme,
    text: String
) {
    Text(text = text, style = scaledTextStyle(theme.typography.bodyNormal))
}
