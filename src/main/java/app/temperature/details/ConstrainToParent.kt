/*
 * Links a child to the parent's start, top and end edges, leaving its bottom unconstrained.
 */
package app.temperature.details

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainToParent : (ConstrainScope) -> Unit {
    override fun invoke(icon: ConstrainScope) {
        icon.apply {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            end.linkTo(parent.end)
        }
    }
}
