/*
 * Provides one shared constraint function that links all four edges of an element to its parent,
 * centering it both ways.
 */
package app.ui.compose

import androidx.constraintlayout.compose.ConstrainScope

object BadgeCenteredConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.end.linkTo(scope.parent.end)
    }
}
