package app.ui.listview

import android.view.View
import android.widget.ListView

/**
 * Sizes a list that sits in a scrolling page to the height of all its rows (and dividers), so it
 * shows every row without scrolling by itself.
 */
fun ListView.adjustHeight() {
    val adapter = adapter ?: return
    // A list not laid out yet has no width: its rows are measured against the screen's width then.
    val widthSpec = View.MeasureSpec.makeMeasureSpec(if (width > 0) width else resources.displayMetrics.widthPixels, View.MeasureSpec.AT_MOST)
    var height = 0
    for (i in 0 until adapter.count) {
        val row = adapter.getView(i, null, this)
        row.measure(widthSpec, View.MeasureSpec.UNSPECIFIED)
        height += row.measuredHeight
    }
    layoutParams = layoutParams.apply { this.height = height + dividerHeight * (adapter.count - 1).coerceAtLeast(0) }
    requestLayout()
}
