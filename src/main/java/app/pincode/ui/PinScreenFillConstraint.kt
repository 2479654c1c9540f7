/*
 * Constraint block that pins an element to the parent's bottom, start and end, leaving its top
 * free so it sits at the bottom.
 */
package app.pincode.ui

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.internal.Lambda

object PinScreenFillConstraint : Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        scope.bottom.linkTo(parent.bottom)
        scope.start.linkTo(parent.start)
        scope.end.linkTo(parent.end)
    }
}
