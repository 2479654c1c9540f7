/*
 * Holds every card argument so the card can be drawn later by calling the object with no
 * arguments. Its invoke passes them to CardWithCorners.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvozo.jupiter.component.JupiterCardColorStyle

class CardLambda(
    private val key: Any?,
    private val topLeft: @Composable () -> Unit,
    private val topRight: @Composable () -> Unit,
    private val background: @Composable () -> Unit,
    private val modifier: Modifier,
    private val padding: Float,
    private val colorStyle: JupiterCardColorStyle,
    private val onClick: () -> Unit,
    private val border: @Composable () -> Unit
) {

    @Composable
    operator fun invoke() {
        // Arguments are passed by position, and four of them are slot lambdas of the same type.
        // Reordering either parameter list would swap slots without any compile error.
        CardWithCorners(
            key,
            topLeft,
            topRight,
            background,
            modifier,
            padding,
            colorStyle,
            onClick,
            border
        )
    }
}
