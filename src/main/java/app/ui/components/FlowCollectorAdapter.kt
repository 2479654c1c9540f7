/*
 * Wraps a suspend function as a flow collector that passes each emitted value to it. Two adapters
 * are equal when their wrapped functions are equal.
 */
package app.ui.components

import kotlinx.coroutines.flow.FlowCollector

class FlowCollectorAdapter<T>(private val function: suspend (T) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if ((other !is FlowCollector<*>) || (other !is FlowCollectorAdapter<*>)) return false
        return function == other.function
    }

    /**
     * Hashes the wrapped function so the hash agrees with equals.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
