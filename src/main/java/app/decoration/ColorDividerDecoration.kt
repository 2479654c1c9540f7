/*
 * Paints a thin divider under each list item except the last, one dp high and tinted from a colour
 * resource.
 */
package app.decoration

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.util.TypedValue
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a one-dp line in the given colour below every item but the last (in the gap DividerDecoration leaves).
 */
class ColorDividerDecoration(resources: Resources, @ColorRes colorId: Int) : RecyclerView.ItemDecoration() {

    /**
     * One dp in pixels, kept as a float; at density 2 it is 2 px.
     */
    private val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics)
    private val paint = Paint().apply { color = ResourcesCompat.getColor(resources, colorId, null) }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // With 3 items, positions 0 and 1 get a line and 2 does not; views with no adapter
            // position are skipped.
            if (position == RecyclerView.NO_POSITION || position >= count - 1) continue
            // Adding translationY keeps the line under the item while it animates.
            val top = child.bottom.toFloat() + child.translationY
            canvas.drawRect(child.left.toFloat(), top, child.right.toFloat(), top + height, paint)
        }
    }
}
