/*
 * Builds a constraint block with three pairings, each with 0f and 6: e with c.c and g with c.e
 * through f1.u_2.a_2.a, and d with c.b through f1.y_2.a_2.a. It then hands armRole(state,
 * showLabel) to constrainScope.d; neither f nor c.d is paired here.
 */
package app.alarm.compose

import com.selvozo.jupiter.models.ArmViewState

class ArmViewNoEndConstraintsLambda(
    private val state: ArmViewState,
    private val showLabel: Boolean
) {

    operator fun invoke(constrainScope: f1.f_2) {
        var linkTolefttop: f1.i_2.a_2 = constrainScope.c.c
        f1.u_2.a_2.a(
            constrainScope.e,
            linkTolefttop,
            0f,
            6
        )
        var linkTolefttop2: f1.i_2.b_2 = constrainScope.c.b
        f1.y_2.a_2.a(
            constrainScope.d,
            linkTolefttop2,
            0f,
            6
        )
        var linkTolefttop3: f1.i_2.a_2 = constrainScope.c.e
        f1.u_2.a_2.a(
            constrainScope.g,
            linkTolefttop3,
            0f,
            6
        )
        // Applied last, after the three pairings.
        constrainScope.d(
            armRole(
                (state),
                showLabel
            )
        )
    }
}
