/*
 * Keeps traces per event in an insertion-ordered map. Stopping writes every attribute value under
 * one key, stops the trace and removes it. Cancelling only removes the entry and logs.
 */
package app.performance.trace

import logging.AppLogger
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.selvozo.performance.Event

class TracePerformanceTracer(perf: FirebasePerformance) : PerformanceTracer {
    val traces = LinkedHashMap<Event, Trace>()

    override fun stopTrace(event: Event, dynamicAttributes: List<PanelsAttribute>) {
        // Events with no stored trace are ignored.
        traces[event]?.let { trace ->
            dynamicAttributes.forEach { trace.putAttribute("Numbers_of_Panels", it.value) }
            trace.stop()
            traces -= event
        }
    }

    override fun cancelTrace(event: Event) {
        traces -= event
        AppLogger.log("Removed event: ${event.value}")
    }
}
