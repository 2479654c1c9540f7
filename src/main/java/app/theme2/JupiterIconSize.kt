package app.theme2

import androidx.compose.ui.unit.dp

/**
 * The icon sizes of the design system, on the same 4dp grid as [JupiterDimens].
 */
object JupiterIconSize {
    val small = 16.dp
    val medium = 24.dp
}
