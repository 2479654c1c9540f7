/*
 * Holds one capture candidate: its semantics node, depth, viewport bounds and layout coordinates,
 * with a toString that labels the bounds as window bounds.
 */
package app.capture

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.unit.IntRect

class ScrollCaptureCandidate(
    val node: SemanticsNode,
    val depth: Int,
    val viewportBounds: IntRect,
    val coordinates: LayoutCoordinates,
) {
    override fun toString(): String {
        return "ScrollCaptureCandidate(node=$node, depth=$depth, " +
            "viewportBoundsInWindow=$viewportBounds, coordinates=$coordinates)"
    }
}
