/*
 * Placement step for the measure block: places the measured content at x 0, shifted up by a fixed
 * pixel amount chosen from its height.
 */
package app.ui.compose

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.dp

internal class LayoutPlacement(
    private val layoutScope: MeasureScope,
    private val placeable: Placeable
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        val density = layoutScope
        val fortyEight = 48.dp
        val seventy_two = 72.dp
        // Bounds are dp rounded to pixels; at density 2 this is 96..144, so 100px-tall content
        // moves up 28px, an offset not scaled by density.
        val range = with(density) { fortyEight.roundToPx() }..with(density) { seventy_two.roundToPx() }
        // Pull the content up by a fixed pixel amount that depends on its height
        val offset = if (range.contains(placeable.height)) {
            -28
        } else {
            val twenty_eight = 28.dp
            val forty_eight = 48.dp
            val representation = with(density) { twenty_eight.roundToPx() }..with(density) { forty_eight.roundToPx() }
            // Reached only outside the first range, so exactly 48dp takes -28; at density 2 this
            // range is 56..96, so 60px gives -26 and 200px gives 0.
            if (representation.contains(placeable.height)) -26 else 0
        }
        with(placementScope) {
            placeable.place(0, offset)
        }
    }
}
