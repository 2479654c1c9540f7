/*
 * Packs several callbacks behind one (Any?) -> Any? function, picked by kind. The secondary
 * constructor builds kind 0: it takes the entered SMS code and calls onConfirm with the text
 * state's current value first and the code second. Any kind above 1 instead wraps first and second
 * into a StateDisposableResult.
 */
package app.locks.config

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.effects.DisposableTarget
import app.effects.StateDisposableResult

// [kind] picks which of the bundled callbacks runs.
internal class SmsCodeHandler(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (Any?) -> Any? {

    constructor(
        onConfirm: (String, String) -> Unit,
        smsCodeState: MutableState<String>,
    ) : this(0, onConfirm, smsCodeState)

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val smsCode = value as String
            @Suppress("UNCHECKED_CAST")
            val smsCodeState = second as MutableState<String>
            @Suppress("UNCHECKED_CAST")
            val onConfirm = first as (String, String) -> Unit
            onConfirm(smsCodeState.value, smsCode)
        }
        1 -> {
            val index = (value as Number).toInt()
            (second as List<*>)[index]
            checkNotNull(first)
            null
        }
        else -> StateDisposableResult(first as State<*>, second as DisposableTarget)
    }

}
