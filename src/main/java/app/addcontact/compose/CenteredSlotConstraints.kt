/*
 * Centres an element horizontally in its parent and pins its bottom to the parent's bottom,
 * leaving its top unconstrained.
 */
package app.addcontact.compose

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.Unit

object CenteredSlotConstraints : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // center the timeslots
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
