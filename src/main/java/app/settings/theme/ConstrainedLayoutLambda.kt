/*
 * Constraint block that pins a child to the parent's top, bottom and start edges.
 */
package app.settings.theme

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.internal.Lambda

object ConstrainedLayoutLambda : Lambda<Unit>(1), (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
        // Height stays at the content's size, so the top and bottom links place the child between
        // the parent's edges rather than stretch it.
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.wrapContent
    }
}
