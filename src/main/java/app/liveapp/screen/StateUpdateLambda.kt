/*
 * One function class serving two uses, chosen by which constructor ran. The arity constructor sets
 * mode 0, in which invoke treats its argument as a Modifier and returns the result of F.u_2.a.b
 * with true. The CardStateHolder constructor sets mode 1, in which invoke treats its argument as a
 * CardState and returns a copy built by CardState.copyOf.
 */
package app.liveapp.screen

import androidx.compose.ui.Modifier
import app.liveapp.state.CardState
import app.liveapp.state.CardStateHolder
import kotlin.jvm.internal.Lambda

internal class StateUpdateLambda : Lambda<Any>, Function1<Any, Any> {
    private val value: Int

    /**
     * LiveAppCardContentLambda builds this with arity 1, selecting the Modifier branch.
     */
    constructor(arity: Int) : super(arity) {
        value = 0
    }

    constructor(holder: CardStateHolder) : super(1) {
        value = 1
    }

    override fun invoke(p1: Any): Any {
        when (this.value) {
            0 -> {
                // The argument must match the mode; passing anything other than a Modifier here
                // throws ClassCastException at this cast.
                val modifier = p1 as Modifier
                return F.u_2.a.b(modifier, true)
            }

            else -> {
                val state = p1 as CardState
                return CardState.copyOf(state, null, false, null, 33)
            }
        }
    }
}
