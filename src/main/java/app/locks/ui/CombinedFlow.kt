@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.locks.ui

import app.panel.CombineTransform
import app.panel.FlowArrayFactory
import com.selvozo.models.Panel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

// Kind 0 maps a panel flow to its quick-arm state; any other kind combines an array of flows
class CombinedFlow(private val source: Any?, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The source must be a Flow of panels for kind 0 and an array of flows otherwise, or the
        // cast fails.
        when (kind) {
            0 -> (source as Flow<Panel>).collect(BrameNiaFlowCollector(collector))
            else -> {
                val flows = source as Array<Flow<Any?>>
                // As with combine, nothing is emitted until every flow has emitted at least once.
                collector.combineInternal(flows, FlowArrayFactory(flows), CombineTransform(3, null))
            }
        }
    }
}
