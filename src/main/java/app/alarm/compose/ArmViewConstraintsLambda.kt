/*
 * Builds a constraint block: four calls pair a member of constrainScope with a member of
 * constrainScope.c, each with 0f and 6. The first and last go through f1.u_2.a_2.a, the middle two
 * through f1.y_2.a_2.a, and then armRole(state, showLabel) is passed to constrainScope.d.
 */
package app.alarm.compose

import com.selvozo.jupiter.models.ArmViewState

class ArmViewConstraintsLambda(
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
        var linkTolefttop3: f1.i_2.b_2 = constrainScope.c.d
        f1.y_2.a_2.a(
            constrainScope.f,
            linkTolefttop3,
            0f,
            6
        )
        var linkTolefttop4: f1.i_2.a_2 = constrainScope.c.e
        f1.u_2.a_2.a(
            constrainScope.g,
            linkTolefttop4,
            0f,
            6
        )
        // Runs after all four pairings, using the constructor's state and showLabel as given.
        constrainScope.d(
            armRole(
                (state),
                showLabel
            )
        )
    }
}
