/*
 * Draws a line under each visible contact row whose next row is in the same section, reading
 * section starts from the adapter's isSticky. No item offsets are set, so each line is painted
 * into the rows' existing space, under the item views.
 */
package decoration

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.selvozo.ui.sticky.StickyHeaderAdapter

/**
 * A thin line in [color] between two rows of the same section of the contact list; a header
 * row gets none above or below it.
 */
class ContactsDividerDecoration(resources: Resources, @ColorRes color: Int) : RecyclerView.ItemDecoration() {

    /**
     * The color is resolved once, at construction, with no theme.
     */
    private val paint = Paint().apply { this.color = ResourcesCompat.getColor(resources, color, null) }
    /**
     * The line is at least one pixel thick: density 0.75 gives 1px, density 3 gives 3px.
     */
    private val thickness = maxOf(1f, resources.displayMetrics.density)

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Any other kind of adapter gets no lines at all.
        val adapter = parent.adapter as? StickyHeaderAdapter ?: return
        val count = parent.adapter?.itemCount ?: return
        for (i in 0 until parent.childCount) {
            val child: View = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Skips a child that has no adapter position and the last row; with 5 items, position
            // 4 has no next row and is skipped.
            if (position == RecyclerView.NO_POSITION || position + 1 >= count) continue
            // No line is drawn above or below a header, so one is skipped when this row or the
            // next is sticky.
            if (adapter.isSticky(position) || adapter.isSticky(position + 1)) continue
            // translationY is added so the line moves with a row while it animates.
            val y = child.bottom + child.translationY
            canvas.drawRect(parent.paddingLeft.toFloat(), y, (parent.width - parent.paddingRight).toFloat(), y + thickness, paint)
        }
    }
}
