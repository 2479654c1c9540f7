/*
 * Emits a single null value into the supplied flow collector each time run is called.
 */
package home.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class CurrentPanelErrorCollectorCoroutine(private val collector: FlowCollector<Any?>) {
    suspend fun run() {
        collector.emit(null)
    }
}
