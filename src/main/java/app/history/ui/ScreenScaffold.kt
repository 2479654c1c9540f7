/*
 * Sets the inherited absolute tonal elevation to zero before ThemedSurface, so elevation from
 * enclosing Material3 surfaces does not carry into its Surface.
 */
package app.history.ui

import androidx.compose.material3.LocalAbsoluteTonalElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.history.HistoryLoadError
import app.theme2.AppTheme

@Composable
fun ScreenScaffold(
    theme: AppTheme,
    state: HistoryLoadError,
    onRetry: () -> Unit,
    modifier: Modifier
) {
    CompositionLocalProvider(LocalAbsoluteTonalElevation provides 0.dp) {
        ThemedSurface(theme = theme, state = state, onRetry = onRetry, modifier = modifier)
    }
}
