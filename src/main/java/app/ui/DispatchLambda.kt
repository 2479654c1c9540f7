/*
 * No-argument function whose kind picks the action: 0 runs target as a callback, 1 returns
 * target's value as a Float, and any other kind calls n_2.m; every kind except 1 returns Unit.
 */
package app.ui

import com.airbnb.android.showkase.models.ShowkaseCurrentScreen

import i3.n_2

import m3.b_2

import p2.F_2

class DispatchLambda(val target: Any, val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> (target as () -> Unit).invoke()
            1 -> return ((target as b_2).value as Number).toFloat()
            else -> n_2.m(target as F_2, ShowkaseCurrentScreen.COMPONENTS_IN_A_GROUP)
        }
        return Unit
    }
}
