/*
 * Adapts a one-argument callback to a fragment method chosen by kind, and kind 0 hands the
 * received result and the stored command to handleArmResult.
 */
package app.panel2

import app.valdelix.ChangeStatusResult
import com.selvozo.models.commands.CodeCommand
import com.selvozo.tc.ui.home.panel.ActivePanelFragment

// One-argument callbacks selected by kind.
class ActionLambda(
    private val kind: Int,
    private val receiver: Any,
    private val argument: Any
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            // Other kinds do nothing, and a null result throws at the !! cast.
            0 -> {
                (receiver as ActivePanelFragment).handleArmResult(
                    (p1 as ChangeStatusResult?)!!,
                    argument as CodeCommand
                )
            }
        }
    }
}
