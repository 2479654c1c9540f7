package app.theme2

import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * The shapes of the design system; medium is the one JupiterThemeContent gives MaterialTheme.
 */
object JupiterShapes {
    val medium = RoundedCornerShape(JupiterDimens.cornerRadius)
}
