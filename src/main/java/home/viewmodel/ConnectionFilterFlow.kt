/*
 * Narrows the entrances results from a PanelMapFlow down to null markers and connection-problem
 * errors. Each collect starts a new collection of the source, with the downstream collector
 * wrapped in the filter.
 */
package home.viewmodel

import com.selvozo.models.error.ApiError
import home.viewmodel.HomeLoadResult.EntrancesLoadResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConnectionFilterFlow(
        private val source: PanelMapFlow
) : Flow<EntrancesLoadResult?> {

    override suspend fun collect(collector: FlowCollector<EntrancesLoadResult?>) {
        source.collect(ConnectionFilterCollector(collector))
    }

    // Passes on missing results and connection problems only.
    class ConnectionFilterCollector(
            private val collector: FlowCollector<EntrancesLoadResult?>
    ) : FlowCollector<EntrancesLoadResult?> {

        override suspend fun emit(value: EntrancesLoadResult?) {
            if (value == null) {
                collector.emit(null)
            } else {
                // A result whose apiError is any other kind is dropped, so nothing reaches the
                // downstream collector for that item.
                if (value.apiError is ApiError.ConnectionProblem) {
                    collector.emit(value)
                }
            }
        }
    }

}
