/*
 * Constraint block that places an element in the horizontal gap between two referenced elements
 * and centres it vertically by linking its top and bottom to the parent.
 */
package app.temperaturealert.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

class ConstrainBetweenGuidelines(
    val minText: ConstrainedLayoutReference,
    val maxText: ConstrainedLayoutReference
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        // Start follows minText's end and end follows maxText's start, so the element's width is
        // bounded by the two references.
        constrainAs.start.linkTo(minText.end)
        constrainAs.end.linkTo(maxText.start)
        val parent = constrainAs.parent
        constrainAs.top.linkTo(parent.top)
        constrainAs.bottom.linkTo(parent.bottom)
    }
}
