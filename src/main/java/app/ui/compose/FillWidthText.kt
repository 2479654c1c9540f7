/*
 * Shows text in the theme's bodyNormal style on a modifier that fills the full available width.
 */
package app.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.AppTheme

@Composable
fun FillWidthText(theme: AppTheme, text: String) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        style = theme.typography.bodyNormal,
    )
}
