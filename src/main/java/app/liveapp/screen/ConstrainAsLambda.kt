/*
 * Holds one anchor reference and, when invoked as a (ConstrainScope) -> Unit lambda, pins an
 * element between the parent and that anchor.
 */
package app.liveapp.screen

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class ConstrainAsLambda(
    private val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {

        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.end.linkTo(anchor.start)

        // Without fillToConstraints the element would keep its own size instead of filling the
        // linked span.
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.fillToConstraints
    }
}
