package app.alarm.compose

class FillParentConstraints(private val refs: f1.g_2) {

    /**
     * These are the same four links as ArmViewConstraintsLambda, but made against refs.
     */
    operator fun invoke(constrainScope: f1.f_2) {
        f1.u_2.a_2.a(constrainScope.e, refs.c, 0f, 6)
        f1.y_2.a_2.a(constrainScope.d, refs.b, 0f, 6)
        f1.y_2.a_2.a(constrainScope.f, refs.d, 0f, 6)
        f1.u_2.a_2.a(constrainScope.g, refs.e, 0f, 6)
    }
}
