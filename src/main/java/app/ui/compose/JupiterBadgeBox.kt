package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.JupiterThemeOptional

@Composable
fun JupiterBadgeBox(modifier: Modifier = Modifier) {
    // An empty box drawn inside JupiterThemeOptional, so its look comes only from modifier.
    JupiterThemeOptional(resourceProvider = null) {
        Box(modifier = modifier)
    }
}
