/*
 * Constraint block that puts an element's top 2 dp below the anchor's bottom and centers it
 * horizontally within the parent layout.
 */
package app.pincode.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

class ErrorDescriptionConstraint(private val anchor: ConstrainedLayoutReference) : Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchor.bottom, 2.dp)
        scope.centerHorizontallyTo(scope.parent)
    }
}
