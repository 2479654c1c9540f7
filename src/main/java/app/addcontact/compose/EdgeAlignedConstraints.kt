/*
 * Links all four edges of an element to its parent, so the layout centres it both horizontally and
 * vertically within the parent.
 */
package app.addcontact.compose

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.Unit

object EdgeAlignedConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        with(constraintScope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
