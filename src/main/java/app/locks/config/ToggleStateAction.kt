/*
 * A state helper picked by kind. Kind 0 sets a Boolean state to false and returns Unit, and any
 * other kind just returns the state's current value.
 */
package app.locks.config

import androidx.compose.runtime.MutableState

// [kind] picks which of the bundled callbacks runs.
internal class ToggleStateAction(
    private val state: MutableState<*>,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            (state as MutableState<Boolean>).value = false
            Unit
        }
        else -> state.value
    }
}
