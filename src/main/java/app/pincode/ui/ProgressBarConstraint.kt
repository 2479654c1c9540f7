/*
 * Constraint block placing an element's top 24 dp below the anchor and centering it horizontally;
 * PinScreenContent uses it to put the PIN dots under the info text.
 */
package app.pincode.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

class ProgressBarConstraint(private val anchor: ConstrainedLayoutReference) : Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchor.bottom, 24.dp)
        scope.centerHorizontallyTo(scope.parent)
    }
}
