/*
 * Applies the same filtering as the entrances version to PanelLoadResult items read from a
 * SpecialFlowFactory: a null passes, a ConnectionProblem error passes, and every other result is
 * dropped.
 */
package home.viewmodel

import com.selvozo.models.error.ApiError
import home.viewmodel.HomeLoadResult.PanelLoadResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConnectionProblemFilterFlow(
        private val source: SpecialFlowFactory
) : Flow<PanelLoadResult?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<PanelLoadResult?>) {
        // The unchecked cast assumes the source emits only PanelLoadResult or null, as kind 0
        // does; any other type fails with a ClassCastException when emitted.
        source.collect(ConnectionProblemFilterCollector(collector) as FlowCollector<Any?>)

    }

    // Passes on missing results and connection problems only.
    class ConnectionProblemFilterCollector(
            private val collector: FlowCollector<PanelLoadResult?>
    ) : FlowCollector<PanelLoadResult?> {

        override suspend fun emit(value: PanelLoadResult?) {
            if (value == null) {
                collector.emit(null)
            } else {
                if (value.apiError is ApiError.ConnectionProblem) {
                    collector.emit(value)
                }
            }
        }
    }

}
