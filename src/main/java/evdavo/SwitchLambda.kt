/*
 * Three-way callback chosen by kind. With 0 it returns null for any lazy-list index, with 1 it
 * passes its argument to both stored receivers, and otherwise it handles a text layout result.
 */
package evdavo

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.runtime.MutableState

class SwitchLambda(private val kind: Int, private val first: Any?, private val second: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val index = (p1 as Number).toInt()
            (second as ArrayList<*>)[index]
            (first as NullKeyLambda).javaClass
            null
        }
        1 -> {
            (first as X.I_2).m(p1)
            (second as w.E_2?)?.d(p1)
            Unit
        }
        else -> {
            val layoutResult = p1 as TextLayoutResult
            val state = second as androidx.compose.runtime.MutableState<String>
            if (state.value != first as String &&
                layoutResult.isLineEllipsized(0)
            ) {
                state.value = first
            }
            Unit
        }
    }
}
