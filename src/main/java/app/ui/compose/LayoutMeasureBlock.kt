package app.ui.compose

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Measure block for a layout modifier: keeps the content's measured size
 * and places it through [LayoutPlacement].
 */
object LayoutMeasureBlock : (MeasureScope, Measurable, Constraints) -> MeasureResult {
  override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
    // Incoming constraints pass through unchanged.
    val placeable = measurable.measure(constraints)

    val width = placeable.width
    val height = placeable.height
    val placeableRef = placeable

    // Placement offset leaves the reported size unchanged; content placed at a negative y extends
    // above these bounds.
    return scope.layout(
      width = width,
      height = height,
      alignmentLines = emptyMap(),
      placementBlock = LayoutPlacement(scope, placeableRef)
    )
  }
}
