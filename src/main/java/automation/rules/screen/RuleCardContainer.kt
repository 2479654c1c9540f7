/*
 * Draws a rounded, clickable card holding the skip label, and switches it between two looks with
 * isActive. When active, the card uses the tertiary background and the glyph becomes a progress
 * spinner; when inactive, it uses the primary background and a static icon. The caller's modifier
 * is extended with padding, clipping and the click action before it reaches the Surface.
 */
package automation.rules.screen

import app.theme2.ContentSlot as JupiterContext
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

@Composable
internal fun RuleCardContainer(
    isActive: Boolean,
    clickHandler: () -> Unit,
    contentModifier: Modifier
) {
    JupiterContext {
        // The border below uses this same color, so it never shows as a separate edge. Because it
        // is drawn in both states at 2dp, toggling isActive changes only colors, never the card's
        // size.
        val cardColor = if (isActive) colors.background.tertiary else colors.background.primary
        val cardShape = RoundedCornerShape(16.dp)

        // Order matters here. Padding comes first, so the 12dp top gap stays outside the rounded
        // shape and cannot be clicked. Clip comes before clickable, so the ripple is cut to the
        // 16dp corners.
        val wrapperModifier = contentModifier
            .padding(
                top = 12.dp
            )
            .clip(cardShape)
            .clickable(
                onClick = remember(clickHandler) {{
                    // The remember call is keyed on clickHandler, so the wrapper lambda is rebuilt
                    // only when a different handler is passed in.
                    clickHandler()
                }}
            )

        Surface(
            modifier = wrapperModifier,
            shape = cardShape,
            color = cardColor,
            contentColor = colors.foreground.primary,
            border = BorderStroke(2.dp, cardColor)
        ) {
            // This Surface sets the content color, which the static icon inherits because it has
            // no tint. The theme receiver is passed on so the child can read colors, typography
            // and strings.
            SkipIconContent(
                showProgress = isActive,
                themeHolder = this@JupiterContext
            )
        }
    }
}
