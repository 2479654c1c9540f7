/*
 * Keeps one untyped value that is a MutableStateFlow of Y_2, an M6.b_2 whose get() yields a
 * k4.h_2, or a function. Each method casts it to the type it needs. The no-argument constructor
 * starts the flow at b0_2.b.
 */
package app.panel

import O1.K_2
import O1.O_2
import O1.Y_2
import O1.b0_2
import com.google.android.datatransport.Priority
import kotlinx.coroutines.flow.MutableStateFlow
import app.panel2.WorkingPanelRefreshListener

class SessionStateHolder {

    val stateFlow: Any

    constructor(stateFlow: Any) {
        this.stateFlow = stateFlow
    }

    constructor() {
        this.stateFlow = MutableStateFlow<Y_2>(b0_2.b)
    }

    constructor(baseDimension: Function1<*, *>) {
        this.stateFlow = baseDimension
    }

    fun getState(): Y_2 =
        (stateFlow as MutableStateFlow<*>).value as Y_2

    fun sendSessionEvent(event: n7.t_2) {
        // The transport is fetched on each call; this requires stateFlow to have been built as an
        // M6.b_2.
        val transport = (stateFlow as M6.b_2<*>).get() as k4.h_2
        transport
            .a("FIREBASE_APPQUALITY_SESSION", k4.c_2("json"), WorkingPanelRefreshListener(this))
            .a(k4.a_2(event, Priority.DEFAULT, null), n4.u_2())
    }

    // Replaces the current state unless it is final or holds data at least as new as newState.
    fun updateState(newState: Y_2) {
        @Suppress("UNCHECKED_CAST")
        val flow = stateFlow as MutableStateFlow<Any?>
        while (true) {
            val cur = flow.value
            val current = cur as Y_2
            val next = when {
                // O_2 and b0_2.b are replaced; for d_2, current a of 5 and new a of 3 keeps
                // current; K_2 is never replaced.
                current is O_2 || current == b0_2.b -> newState
                current is O1.d_2 -> if (newState.a > current.a) newState else current
                current is K_2 -> current
                else -> throw NoWhenBranchMatchedException()
            }
            val comparison =
                flow.compareAndSet(cur, next)
            if (comparison) break
        }
    }
}
