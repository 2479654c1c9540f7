/*
 * Centres an element horizontally in its parent and pins its bottom 64 dp above the parent's
 * bottom edge, leaving its top free.
 */
package app.addcontact.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import kotlin.Unit

object EndAlignedConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        with(constraintScope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom, margin = 64.dp)
        }
    }
}
