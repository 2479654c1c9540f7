/*
 * Merges two live data sources into a mediator that emits the combiner's output once both sources
 * have delivered a value.
 */
package app.ui.components

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

fun combineLiveData(first: MutableLiveData<*>, second: MutableLiveData<*>, combiner: (Any?, Any?) -> Any?): MediatorLiveData<Any?> {
    val result = MediatorLiveData<Any?>()
    var firstValue: Any? = null
    var secondValue: Any? = null
    // Flags mark arrival, because a source may deliver null.
    var firstFlag = false
    var secondFlag = false
    result.addSource(first, FunctionObserver{
        firstValue = it
        firstFlag = true
        if (secondFlag) {
            // E.g. first delivers 1, then second delivers 2: emits combiner(1, 2). A later first
            // value of 3 emits combiner(3, 2).
            result.setValue(combiner(firstValue, secondValue))
        }
    })
    result.addSource(second, FunctionObserver{
        secondValue = it
        secondFlag = true
        if (firstFlag) {
            result.setValue(combiner(firstValue, secondValue))
        }
    })
    return result
}
