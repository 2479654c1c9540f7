/*
 * Links a child to the parent's start and end and places its bottom at the anchor's top; the top
 * edge is left unconstrained.
 */
package app.temperature.details

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainToAnchor(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(anchor.top)
        }
    }
}
