/*
 * Draws a circular progress indicator on the modifier given at construction, stroked in the
 * primary foreground colour at the width of JupiterDimens.dividerThickness.
 */
package app.ui.compose

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.AppTheme
import app.theme2.JupiterDimens

class ThemedDivider(private val modifier: Modifier) {
    @Composable
    operator fun invoke(
        theme: AppTheme,
    ) {
        // Colour and thickness are both read from the global AppTheme and JupiterDimens accessors
        // at composition time.
        val color = AppTheme.colors.foreground.primary
        val thickness = JupiterDimens.dividerThickness
        CircularProgressIndicator(
            modifier = modifier,
            color = color,
            strokeWidth = thickness
        )
    }
}
