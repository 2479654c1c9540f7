/*
 * Draws the stored text as a single Text styled with the given theme's heading5 typography.
 */
package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme2.AppTheme

class StyledTextContent2(
    private val theme: AppTheme,
    private val text: String
) {

    @Composable
    operator fun invoke() {
        Text(text = text, style = theme.typography.heading5)
    }
}
