package app.ui.components

import androidx.lifecycle.O_2
import androidx.lifecycle.P_2

fun combineLiveData(first: P_2<*>, second: P_2<*>, combiner: (Any?, Any?) -> Any?): O_2<Any?> {
    val result = O_2<Any?>()
    var firstValue: Any? = null
    var secondValue: Any? = null
    // Flags, not null checks, record emission, since a source may emit null; nothing is combined
    // until both have emitted.
    var firstFlag = false
    var secondFlag = false
    result.m(first, FunctionObserver{
        firstValue = it
        firstFlag = true
        if (secondFlag) {
            result.l(combiner(firstValue, secondValue))
        }
    })
    result.m(second, FunctionObserver{
        secondValue = it
        secondFlag = true
        if (firstFlag) {
            result.l(combiner(firstValue, secondValue))
        }
    })
    return result
}
