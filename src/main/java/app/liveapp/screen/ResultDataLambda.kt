/*
 * Returns the data of a Result state, or null for any other state.
 */
package app.liveapp.screen

import com.selvozo.jupiter.models.liveapp.JupiterLiveAppState

class ResultDataLambda(
    val state: JupiterLiveAppState<Any>
) : () -> Any? {
    override fun invoke(): Any? {
        val s = state as? JupiterLiveAppState.Result<*>
        return s?.data
    }
}
