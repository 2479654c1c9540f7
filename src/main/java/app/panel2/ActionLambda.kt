package app.panel2

import M0.C_2
import M0.y_2
import com.selvozo.crow.planned.presentation.model.AddContactModel
import com.selvozo.crow.planned.presentation.ui.fragment.UpdateContactAction
import com.selvozo.models.commands.CodeCommand
import com.selvozo.tc.ui.home.panel.ActivePanelFragment
import command.CommandResult
import resources.StringProvider

// One-argument callbacks selected by kind.
class ActionLambda(
    private val kind: Int,
    private val receiver: Any,
    private val argument: Any
) : Function1<Any?, Unit> {

    /**
     * Each kind casts p1, receiver and argument to its own types, and a mismatch throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A null command result throws NullPointerException before it is handled.
                ActivePanelFragment.handleCommandResult(
                    receiver as ActivePanelFragment,
                    (p1 as CommandResult?)!!,
                    argument as CodeCommand
                )
            }
            1 -> {
                val it = p1 as C_2
                y_2.d(it, (receiver as StringProvider).getString(arrayOf<Any>(argument as String), 2131953508))
            }
            else -> {
                // Any kind other than 0 or 1 copies the contact model with the new email and
                // passes it on.
                val emailAddress = p1 as String
                (receiver as UpdateContactAction).invoke(
                    (argument as AddContactModel).copy(
                        emailAddress = emailAddress
                    )
                )
            }
        }
    }
}
