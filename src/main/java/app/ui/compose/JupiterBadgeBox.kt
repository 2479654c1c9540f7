package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.AppThemeProvider

@Composable
fun JupiterBadgeBox(modifier: Modifier = Modifier) {
    // An empty box drawn inside AppThemeProvider, so its look comes only from modifier.
    AppThemeProvider {
        Box(modifier = modifier)
    }
}
