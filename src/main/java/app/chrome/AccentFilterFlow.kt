/*
 * Filters a shared stream of back stack entries for each collector, forwarding an entry unless
 * every destination in its hierarchy (itself and its parent graphs) has an id listed in
 * excludedIds.
 */
package app.chrome

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

internal class AccentFilterFlow(
    private val upstream: SharedFlow<NavBackStackEntry>,
    private val excludedIds: List<Int>,
) : Flow<NavBackStackEntry> {
    /**
     * Example: a destination 5 nested in graph 1, with excludedIds [5], still passes because graph
     * 1 is not excluded.
     */
    override suspend fun collect(collector: FlowCollector<NavBackStackEntry>) {
        upstream.collect(object : FlowCollector<NavBackStackEntry> {
            override suspend fun emit(value: NavBackStackEntry) {
                // Passes on entries whose destination hierarchy holds an id outside excludedIds
                if (value.destination.hierarchy.any { it.id !in excludedIds }) {
                    collector.emit(value)
                }
            }
        })
    }
}
