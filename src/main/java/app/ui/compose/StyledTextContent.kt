/*
 * Shows the given text in the bodyNormal style of the theme instance passed in, rather than one
 * looked up globally.
 */
package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme2.AppTheme

class StyledTextContent(
    val theme: AppTheme,
    val text: String,
) {
    @Composable
    operator fun invoke() {
    Text(
    text = text,
    style = theme.typography.bodyNormal,
)
}
}
