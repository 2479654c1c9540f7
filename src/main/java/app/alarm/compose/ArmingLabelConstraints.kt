package app.alarm.compose

import kotlin.jvm.internal.Lambda

/*
 * Constraints des Labels: an allen vier Seiten an die übergebene Referenz gebunden,
 * Breite und Höhe füllen die Constraints.
 */
class ArmingLabelConstraints(val constraints: f1.g_2) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Every edge links to the reference with zero margin, and both sizes fill. The label spans the
     * reference on both axes.
     */
    override fun invoke(p1: Any?): Any? {
        val constrain = p1 as f1.f_2
        val parent = constraints
        f1.u_2.a_2.a(constrain.e, parent.c, 0.0f, 6)
        f1.y_2.a_2.a(constrain.d, parent.b, 0.0f, 6)
        f1.y_2.a_2.a(constrain.f, parent.d, 0.0f, 6)
        f1.u_2.a_2.a(constrain.g, parent.e, 0.0f, 6)
        val fill = f1.r_2.s
        constrain.e(Aa.s_2(fill))
        constrain.c(Aa.s_2(fill))
        return Unit
    }
}
