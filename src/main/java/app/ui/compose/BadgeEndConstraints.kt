/*
 * Pins an element to the parent's end edge and centers it vertically, leaving its start edge
 * unconstrained.
 */
package app.ui.compose

import androidx.constraintlayout.compose.ConstrainScope

object BadgeEndConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.end.linkTo(scope.parent.end)
    }
}
