/*
 * Draws an edge as a raised bump for Material shapes: getEdgePath traces eight cubic Bézier
 * segments from the edge start to its end, with every coordinate a fixed fraction of the
 * interpolated length.
 */
package app.ui.shape

import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath

/**
 * Edge drawn as a smooth curved bump.
 */
class CurvedEdgeShape : EdgeTreatment() {
    override fun getEdgePath(l: Float, b: Float, interpolation: Float, shapePath: ShapePath) {
        // Interpolation scales the bump; with l = 200 and interpolation 0.5, currentWidth is 100
        // and the top lands at (50, -42.19).
        val currentWidth = l * interpolation
        // Starts the path at the edge origin; 270 and 0 are the shadow start and sweep angles that
        // ShapePath.reset takes.
        shapePath.reset(0f, 0f, 270f, 0f)
        shapePath.cubicToPoint(0f * currentWidth, -0.0052f * currentWidth, 0.0001f * currentWidth, -0.0104f * currentWidth, 0.0002f * currentWidth, -0.0156f * currentWidth)
        shapePath.cubicToPoint(
            0.001f * currentWidth,
            -0.0606f * currentWidth,
            0.0042f * currentWidth,
            -0.1057f * currentWidth,
            0.0084f * currentWidth,
            -0.1505f * currentWidth,
        )
        shapePath.cubicToPoint(
            0.0218f * currentWidth,
            -0.2919f * currentWidth,
            0.0958f * currentWidth,
            -0.374f * currentWidth,
            0.2349f * currentWidth,
            -0.3986f * currentWidth,
        )
        // Reaches the peak at half the width; the four segments after it mirror the first four
        // around x = 0.5.
        shapePath.cubicToPoint(
            0.3232f * currentWidth,
            -0.4141f * currentWidth,
            0.4116f * currentWidth,
            -0.4219f * currentWidth,
            0.5f * currentWidth,
            -0.4219f * currentWidth,
        )
        shapePath.cubicToPoint(
            0.5884f * currentWidth,
            -0.4219f * currentWidth,
            0.6768f * currentWidth,
            -0.4141f * currentWidth,
            0.7651f * currentWidth,
            -0.3986f * currentWidth,
        )
        shapePath.cubicToPoint(
            0.9042f * currentWidth,
            -0.374f * currentWidth,
            0.9782f * currentWidth,
            -0.2919f * currentWidth,
            0.9916f * currentWidth,
            -0.1505f * currentWidth,
        )
        shapePath.cubicToPoint(
            0.9958f * currentWidth,
            -0.1057f * currentWidth,
            0.999f * currentWidth,
            -0.0606f * currentWidth,
            0.9998f * currentWidth,
            -0.0156f * currentWidth,
        )
        // Ends back on y = 0 at x = currentWidth.
        shapePath.cubicToPoint(0.9999f * currentWidth, -0.0104f * currentWidth, 1f * currentWidth, -0.0052f * currentWidth, 1f * currentWidth, 0f * currentWidth)
    }
}
