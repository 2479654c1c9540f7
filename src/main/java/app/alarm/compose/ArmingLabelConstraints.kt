package app.alarm.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.internal.Lambda

/*
 * Constraints des Labels: an allen vier Seiten an die übergebene Referenz gebunden,
 * Breite und Höhe füllen die Constraints.
 */
class ArmingLabelConstraints(val constraints: ConstrainedLayoutReference) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Every edge links to the reference with zero margin, and both sizes fill. The label spans the
     * reference on both axes.
     */
    override fun invoke(p1: Any?): Any? {
        val constrain = p1 as ConstrainScope
        val parent = constraints
        constrain.start.linkTo(parent.start)
        constrain.top.linkTo(parent.top)
        constrain.bottom.linkTo(parent.bottom)
        constrain.end.linkTo(parent.end)
        val fill = Dimension.fillToConstraints
        constrain.width = fill
        constrain.height = fill
        return Unit
    }
}
