/*
 * Shows a button label using the stored theme's bodyNormal typography and its foreground action
 * color. The row scope receiver is not used.
 */
package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme2.AppTheme

class JupiterTextButtonContent(
    private val scope: AppTheme,
    private val text: String
) {
    @Composable
    operator fun invoke(
        receiver: RowScope
    ) {
        Text(
            text = text,
            style = scope.typography.bodyNormal,
            color = scope.colors.foreground.action
        )
    }
}
