/*
 * Packs three unrelated one-argument functions into one class and picks the behavior by kind. Each
 * case casts target and argument to the types it expects, so a mismatched pair fails with a
 * ClassCastException.
 */
package app.locks.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import com.selvozo.crow.planned.presentation.model.AddContactModel
import com.selvozo.crow.planned.presentation.ui.fragment.RequireSmsFunction

@OptIn(ExperimentalMaterial3Api::class)
internal class LockListLambda(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            // Here the argument is the list and value is the index: value 2 takes the third
            // element and passes it to target, which for NoOpLambda always returns null.
            0 -> {
                // Content type of the item at the given index
                return (target as (Any?) -> Any?).invoke((argument as List<*>)[value as Int])
            }
            1 -> {
                // Called once hiding the sheet has completed
                if (!(target as SheetState).isVisible) {
                    (argument as () -> Any?).invoke()
                }
                return Unit
            }
            else -> {
                (target as RequireSmsFunction).invoke(argument as AddContactModel)
                return Unit
            }
        }
    }
}
