package app.ui.compose

import androidx.compose.runtime.MutableState
import automation.tips.DismissAction

// Depending on kind: runs a callback, runs a dismiss action, or sets a flag state to true.
class ClickAction(private val target: Any, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        // Kind 0 needs a Function0 target and 1 a DismissAction; any other kind needs a
        // MutableState, or the cast throws.
        when (kind) {
            0 -> (target as Function0<*>).invoke()
            1 -> (target as DismissAction).invoke()
            else -> (target as MutableState<Boolean>).value = true
        }
    }
}
