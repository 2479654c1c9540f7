/*
 * Collects the upstream and wraps each downstream collector in TakeLeftCollector, so null values
 * never reach it.
 */
package coroutines.flow

import Lf.k
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TakeLeftFlow(private val upstream: k<*, *>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {

        upstream.collect(TakeLeftCollector(collector))



    }
}
