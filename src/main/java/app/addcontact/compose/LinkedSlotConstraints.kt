/*
 * Fits an element into the vertical gap between two other references and across the parent's
 * width: its top follows startAnchor's bottom and its bottom follows endAnchor's top.
 */
package app.addcontact.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.Unit

class LinkedSlotConstraints(
    private val startAnchor: ConstrainedLayoutReference,
    private val endAnchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(startAnchor.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(endAnchor.top)
            // fillToConstraints sizes the element to span the linked edges; with the default wrap
            // content it would sit centred in that gap instead.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
