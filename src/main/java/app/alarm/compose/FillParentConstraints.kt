/*
 * Pins an element to the four edges of refs by linking start, top, bottom and end of the scope to
 * the same edge of refs, with linkTo's default margins.
 */
package app.alarm.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class FillParentConstraints(private val refs: ConstrainedLayoutReference) {

    operator fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(refs.start)
        constrainScope.top.linkTo(refs.top)
        constrainScope.bottom.linkTo(refs.bottom)
        constrainScope.end.linkTo(refs.end)
    }
}
