/*
 * Returns the state's value as a Float; both kind branches do the same.
 */
package app.ui

import m3.b_2

class FloatStateLambda(val state: b_2, val kind: Int) : Function0<Float> {
    override fun invoke(): Float {
        when (kind) {
            0 -> return (state.value as Number).toFloat()
            else -> return (state.value as Number).toFloat()
        }
    }
}
