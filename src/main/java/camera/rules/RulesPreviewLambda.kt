/*
 * Draws a horizontal gradient behind arbitrary content: a ConstraintLayout holds a Box stretched
 * to the parent's bounds and painted with the given color stops, then the content is composed on
 * top of it.
 */
package camera.rules

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

@Composable
fun GradientBackground(
    colorStops: Array<Pair<Float, Color>>,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    ConstraintLayout(modifier = modifier) {
        val (background) = createRefs()
        // Gradient layer stretched over the layout, drawn below the content
        Box(
            modifier = Modifier
                .constrainAs(background) {
                    centerTo(parent)
                    // Matching both dimensions to constraints lets the gradient cover exactly the
                    // parent's area instead of collapsing to the empty Box's size.
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .background(brush = Brush.horizontalGradient(*colorStops))
        )
        content()
    }
}
