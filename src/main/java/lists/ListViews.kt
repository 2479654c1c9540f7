package lists

import android.view.View
import android.widget.ListView

/**
 * Makes a list inside a scrolling page as tall as all its rows, so that it does not scroll itself.
 */
fun ListView.setHeightToContent() {
    val adapter = adapter ?: return
    // Before its first layout (a list just shown) the width is 0, and the rows are measured unwrapped.
    val widthSpec = View.MeasureSpec.makeMeasureSpec(width, if (width > 0) View.MeasureSpec.EXACTLY else View.MeasureSpec.UNSPECIFIED)
    var height = 0
    for (position in 0 until adapter.count) {
        val row = adapter.getView(position, null, this)
        row.measure(widthSpec, View.MeasureSpec.UNSPECIFIED)
        height += row.measuredHeight
    }
    layoutParams = layoutParams.apply { this.height = height + dividerHeight * (adapter.count - 1).coerceAtLeast(0) }
    requestLayout()
}
