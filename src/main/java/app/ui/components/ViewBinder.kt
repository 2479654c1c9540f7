/*
 * Runs one of several actions, chosen by kind, on an incoming value. Kind 0 is built by the
 * secondary constructor for text-field errors: it maps every element of a list and writes the
 * joined text as the layout's error. Kind 2 calls a stored lambda depending on a check on its
 * target. Kind 3 passes the current text state, held in a mutable boolean state, to T3_2.t.
 */
package app.ui.components

import androidx.compose.material3.A4_2
import androidx.compose.material3.T3_2
import androidx.compose.material3.z2_2
import androidx.compose.ui.text.input.I_2
import app.automation.ui.NullLambda
import com.google.android.material.textfield.TextInputLayout
import items.ItemListHost
import observers.StateObserver
import state.BooleanState
import state.MutableBooleanState

// Runs one of several bound actions, selected by kind, on the given value.
class ViewBinder(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?
) : (Any?) -> Any? {
    /**
     * The layout becomes the target and the mapper becomes the argument.
     */
    constructor(layout: TextInputLayout, errorMapper: (Any?) -> Any?) : this(0, layout, errorMapper)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // The default separator is ", ", so mapped errors "Too short" and "Required"
                // become "Too short, Required", and an empty list gives "".
                val joinedString = (value as List<*>).joinToString(
                    transform = MappedFunction(0, argument as (Any?) -> Any?)
                        as (Any?) -> CharSequence
                )
                (target as TextInputLayout).error = joinedString
                Unit
            }
            1 -> {
                val index = (value as Number).toInt()
                (argument as List<*>)[index]
                target as NullLambda
                null
            }
            2 -> {
                // The lambda is called only when c() on the target returns false.
                if (!(target as z2_2).c()) {
                    (argument as () -> Any?)()
                }
                Unit
            }
            3 -> {
                val textValue = value as I_2
                val offset = T3_2.a
                // The argument must be a MutableBooleanState whose value is an I_2, which is read
                // as the current text.
                val state: BooleanState = argument as MutableBooleanState
                val current = state.value as I_2
                val observer = StateObserver(state, 1)
                T3_2.t(1, target as A4_2, textValue, current, 59, observer)
                Unit
            }
            else -> {
                val index = (value as Number).toInt()
                (argument as List<*>)[index]
                target as ItemListHost
                null
            }
        }
    }
}
