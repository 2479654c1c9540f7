/*
 * Adapts an untyped flow into a Flow of Panel by casting each element to Panel? and forwarding
 * only the non-null ones downstream.
 */
package app.repository

import com.selvozo.models.Panel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PanelFlow(private val source: Flow<*>) : Flow<Panel> {

    override suspend fun collect(collector: FlowCollector<Panel>) {
        source.collect { result ->
            (result as Panel?)?.let { panel ->
                collector.emit(panel)
            }
        }
    }
}
