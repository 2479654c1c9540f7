package widgets

import android.view.View
import android.widget.ListView

/**
 * Makes a list that sits in a scroll view as tall as all its rows, so none is hidden behind its
 * own scrolling.
 */
fun ListView.refresh() {
    val listAdapter = adapter ?: return
    val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST)
    var height = 0
    for (position in 0 until listAdapter.count) {
        val row = listAdapter.getView(position, null, this)
        row.measure(widthSpec, View.MeasureSpec.UNSPECIFIED)
        height += row.measuredHeight
    }
    layoutParams = layoutParams.apply {
        this.height = height + dividerHeight * (listAdapter.count - 1).coerceAtLeast(0)
    }
    requestLayout()
}
