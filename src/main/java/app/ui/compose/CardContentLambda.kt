/*
 * Wraps a StyledCard in a clickable modifier with a fixed aspect ratio and draws four composable
 * slots inside it.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvozo.jupiter.component.JupiterCardColorStyle

@Composable
fun CardContentLambda(
    modifier: Modifier,
    padding: Float,
    colorStyle: JupiterCardColorStyle,
    onClick: () -> Unit,
    background: @Composable () -> Unit,
    key: Any?,
    border: @Composable () -> Unit,
    topLeft: @Composable () -> Unit,
    topRight: @Composable () -> Unit
) {
    // The padding value is used as the width-to-height ratio, so 1.0f gives a square card and 2.0f
    // one twice as wide as it is tall. Clicks are handled over the whole sized card.
    StyledCard(
        modifier.aspectRatio(padding).clickable(onClick = onClick),
        colorStyle
    ) {
        // The slots are drawn in turn: topLeft, topRight, background, then border.
        topLeft()
        topRight()
        background()
        border()
    }
}
