package home.viewmodel

import app.valdelix.ValdelixCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialFlowFactory(
        private val upstream: Flow<Any?>,
        private val kind: Int
) : Flow<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Kind 0 maps panel status results; any other value uses ValdelixCollector. Upstream items
        // must match the chosen collector's type.
        when (kind) {
            0 -> upstream.collect(PanelStatusMapCollector(collector) as FlowCollector<Any?>)
            else -> upstream.collect(ValdelixCollector(collector) as FlowCollector<Any?>)
        }
    }

}
