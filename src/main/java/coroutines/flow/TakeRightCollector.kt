/*
 * Passes each non-null value on to the wrapped collector unchanged and drops nulls.
 */
package coroutines.flow

import kotlinx.coroutines.flow.FlowCollector

class TakeRightCollector(private val upstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if(value != null)
        {
            upstream.emit(value)
        }
    }
}
