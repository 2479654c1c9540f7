/*
 * Opens the theme context and passes its receiver as the theme, with the error and retry callback,
 * to ScreenScaffold.
 */
package app.history.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.history.HistoryLoadError
import app.theme2.ContentSlot as JupiterContext

@Composable
internal fun showEmptyState(
    state: HistoryLoadError,
    modifier: Modifier,
    onRetry: () -> Unit
) {
    JupiterContext {
        ScreenScaffold(theme = this, state = state, onRetry = onRetry, modifier = modifier)
    }
}
