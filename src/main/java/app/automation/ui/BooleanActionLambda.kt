/*
 * Runs action and returns a value: kind 0 returns action's Unit result, and any other kind returns
 * true.
 */
package app.automation.ui

class BooleanActionLambda(
    private val kind: Int,
    private val action: () -> Unit
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return action()
            }

            else -> {
                action()
                return true
            }
        }
    }
}
