/*
 * The contract for ending an event's trace, either stopped with attributes or cancelled.
 */
package app.performance.trace

import com.selvozo.performance.Event

interface PerformanceTracer {
    fun stopTrace(event: Event, dynamicAttributes: List<PanelsAttribute>)

    fun cancelTrace(event: Event)
}
