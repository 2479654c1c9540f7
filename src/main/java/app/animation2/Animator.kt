/*
 * Declares a suspending call that turns start and end values into an AnimationSlot.
 */
package app.animation2

interface Animator<T, V : z.r_2> {
    suspend fun animate(scope: C.`Y_2$a`, startValue: Float?, endValue: Float?, block: D.`h_2$b`): AnimationSlot<T, V>
}
