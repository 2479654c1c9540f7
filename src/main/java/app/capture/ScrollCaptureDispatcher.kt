/*
 * Builds a platform ScrollCaptureTarget for one ScrollCaptureCandidate collected under root and
 * hands it to onReady. Candidates are gathered, sorted and the last is taken. Its node and bounds
 * feed the capture callback, and its coordinates and bounds position the target.
 */
package app.capture

import L0.c_2
import L0.m_2
import android.graphics.Point
import android.view.ScrollCaptureTarget
import android.view.View
import androidx.compose.runtime.mutableStateOf
import java.util.function.Consumer

class ScrollCaptureDispatcher {
    val captureEnabled = mutableStateOf(false)

    fun requestCapture(
        view: View,
        root: M0.t_2,
        dispatcher: le.f_2,
        onReady: Consumer<ScrollCaptureTarget>
    ) {
        val candidates = Z.a_2(arrayOfNulls<ScrollCaptureCandidate>(16))
        A3.b_2.e(root.a(), 0, candidates::add)
        // Candidates sort by depth, then by viewport height; the last one is used.
        candidates.v(compareBy<ScrollCaptureCandidate>({ it.depth }, { it.viewportBounds.a() }))
        // With no candidate the method returns here, so onReady is never called.
        val best = (if (candidates.q()) null else candidates.s[candidates.u - 1]) ?: return

        val scope = Hf.F_2.a(dispatcher)
        val viewportBounds = best.viewportBounds
        val callback = c_2(best.node, viewportBounds, scope, this)
        val coordinates = best.coordinates
        val boundsInRoot = N0.E_2.g(coordinates).K(coordinates, true)
        // Packed offset: x in the high 32 bits, y in the low 32 bits.
        val offset = A1.f_2.a(viewportBounds.a, viewportBounds.b)
        // The offset is unpacked into a Point: x=10 and y=20 pack to (10 shl 32) or 20, then shr
        // 32 gives 10 and the low mask gives 20.
        val target = m_2.a(
            view,
            q0.d0_2.a(A3.b_2.d(boundsInRoot)),
            Point((offset shr 32).toInt(), (offset and 0xffffffffL).toInt()),
            callback
        )
        target.setScrollBounds(q0.d0_2.a(viewportBounds))
        onReady.accept(target)
    }
}
