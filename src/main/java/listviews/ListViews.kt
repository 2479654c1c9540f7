package listviews

import android.view.View
import android.widget.ListView

/**
 * Sets the list's height to that of all its rows and dividers, so a list inside a scroll view
 * shows every row instead of scrolling on its own. A list without an adapter is left as it is.
 */
fun ListView.adjustHeight() {
    val listAdapter = adapter ?: return
    val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST)
    var height = 0
    for (i in 0 until listAdapter.count) {
        val row = listAdapter.getView(i, null, this)
        row.measure(widthSpec, View.MeasureSpec.UNSPECIFIED)
        height += row.measuredHeight
    }
    layoutParams = layoutParams.apply {
        this.height = height + dividerHeight * maxOf(listAdapter.count - 1, 0)
    }
    requestLayout()
}
