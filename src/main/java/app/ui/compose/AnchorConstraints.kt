/*
 * Builds constraints that put an element's end against the anchor's start and stretch it between
 * the parent's top and bottom.
 */
package app.ui.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

fun AnchorConstraints(anchor: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    end.linkTo(anchor.start)
    bottom.linkTo(parent.bottom)
    top.linkTo(parent.top)
    height = Dimension.fillToConstraints
}
