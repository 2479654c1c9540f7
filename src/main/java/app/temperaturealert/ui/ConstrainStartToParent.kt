/*
 * Shared stateless constraint block that pins an element to the parent's start edge and centres it
 * vertically by linking its top and bottom to the parent's.
 */
package app.temperaturealert.ui

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.internal.Lambda

object ConstrainStartToParent : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        val parent = constrainAs.parent
        constrainAs.start.linkTo(parent.start)
        constrainAs.top.linkTo(parent.top)
        constrainAs.bottom.linkTo(parent.bottom)
    }
}
