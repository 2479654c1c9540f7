/*
 * Draws the error panel as a full-width Material3 Surface with rounded corners, the theme's
 * primary background and a 1 dp border in the tertiary foreground colour, with EmptyStateContent
 * inside.
 */
package app.history.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.history.HistoryLoadError
import androidx.compose.foundation.shape.RoundedCornerShape
import app.theme2.JupiterDimens
import app.theme2.AppTheme

@Composable
fun ThemedSurface(
    theme: AppTheme,
    state: HistoryLoadError,
    onRetry: () -> Unit,
    modifier: Modifier
) {
    // fillMaxWidth is appended after the caller's modifier, so padding from RetryItem is applied
    // first.
    val modifier = modifier.fillMaxWidth()
    androidx.compose.material3.Surface(
        modifier = modifier,
        shape = RoundedCornerShape(JupiterDimens.cornerRadius),
        color = theme.colors.background.primary,
        border = BorderStroke(1.dp, theme.colors.foreground.tertiary),
        content = {
            EmptyStateContent(theme = theme, state = state, onRetry = onRetry)
        }
    )
}
