/*
 * Wraps CardContentLambda in a ContentSlot and reorders the arguments to match that function's
 * parameter list.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvozo.jupiter.component.JupiterCardColorStyle
import app.theme2.ContentSlot

/**
 * Padding defaults to 1.0f, which CardContentLambda turns into a square card. onClick defaults to
 * a no-op, but the card is still made clickable.
 */
@Composable
fun CardWithCorners(
    key: Any?,
    topLeft: @Composable () -> Unit,
    topRight: @Composable () -> Unit,
    background: @Composable () -> Unit,
    modifier: Modifier,
    padding: Float = 1.0f,
    colorStyle: JupiterCardColorStyle,
    onClick: () -> Unit = {},
    border: @Composable () -> Unit
) {
    ContentSlot {
        // The card is drawn with the requested color style
        CardContentLambda(
            modifier,
            padding,
            colorStyle,
            onClick,
            background,
            key,
            border,
            topLeft,
            topRight
        )
    }
}
