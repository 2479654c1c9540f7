/*
 * Shows the given text in the supplied theme's bodySmall style, with no color or modifier of its
 * own.
 */
package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme2.AppTheme

class SubtitleTextContent(
    val theme: AppTheme,
    val text: String,
) {
    @Composable
    operator fun invoke() {
    Text(
    text = text,
    style = theme.typography.bodySmall,
)
}
}
