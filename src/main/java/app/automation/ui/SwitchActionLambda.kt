/*
 * Runs action once on each call, whether kind is 0 or any other value.
 */
package app.automation.ui

class SwitchActionLambda(
    private val kind: Int,
    private val action: () -> Unit
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                action()
            }

            else -> {
                action()
            }
        }
    }
}
