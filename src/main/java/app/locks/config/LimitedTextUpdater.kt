/*
 * Puts two callbacks behind one function type, picked by constructor: a writer into a text state
 * that limits length, or a plain pass-through to another function.
 */
package app.locks.config

import androidx.compose.runtime.MutableState

// [kind] picks which of the bundled callbacks runs.
internal class LimitedTextUpdater private constructor(
    private val kind: Int,
    private val target: Any?,
) : (Any?) -> Any? {

    constructor(inputState: MutableState<String>) : this(0, inputState)

    constructor(factory: (Any?) -> Any?) : this(1, factory)

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val text = value as String
            // Text longer than 40 characters is dropped and the state keeps its old value. For
            // example, 41 characters are ignored, while exactly 40 are stored.
            if (text.length <= 40) {
                @Suppress("UNCHECKED_CAST")
                (target as MutableState<String>).value = text
            }
            Unit
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            (target as (Any?) -> Any?)(value)
        }
    }
}
