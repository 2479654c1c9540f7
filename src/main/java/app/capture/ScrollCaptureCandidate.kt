package app.capture

import androidx.compose.ui.node.Z_2

/**
 * One capture candidate; depth and viewport bounds decide which candidate the dispatcher picks.
 */
class ScrollCaptureCandidate(
    val node: M0.q_2,
    val depth: Int,
    val viewportBounds: Z0.i_2,
    val coordinates: Z_2,
) {
    override fun toString(): String {
        return "ScrollCaptureCandidate(node=$node, depth=$depth, " +
            "viewportBoundsInWindow=$viewportBounds, coordinates=$coordinates)"
    }
}
