package app.chrome

import Kf.FlowCollector
import Kf.a0_2
import Kf.f_2
import p2.j_2
import p2.z_2

/**
 * Re-emits upstream values that pass the filter; a value whose hierarchy is empty is always
 * dropped, since any is false.
 */
internal class AccentFilterFlow(
    private val upstream: a0_2<j_2>,
    private val excludedIds: List<Int>,
) : f_2<j_2> {
    override suspend fun c(collector: FlowCollector<j_2>) {
        upstream.s.c(object : FlowCollector<j_2> {
            override suspend fun emit(value: j_2) {
                // Passes on entries whose destination hierarchy holds an id outside excludedIds
                if (z_2.a_2.c(value.t).any { it.z !in excludedIds }) {
                    collector.emit(value)
                }
            }
        })
    }
}
