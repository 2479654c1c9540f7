/*
 * Constraint block that pins an element to the top of its parent and stretches it between the
 * parent's start and end, shared through a single INSTANCE.
 */
package app.addcontact.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

class ConstraintBoundsBlock : Function1<ConstrainScope, Unit> {
    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.top.linkTo(constraintScope.parent.top)
        constraintScope.start.linkTo(constraintScope.parent.start)
        constraintScope.end.linkTo(constraintScope.parent.end)
        // fillToConstraints makes the width span exactly the start-to-end links set above.
        constraintScope.width = Dimension.fillToConstraints
    }

    companion object {
        @JvmField
        val INSTANCE = ConstraintBoundsBlock()
    }
}
