package com.selvozo.ui.sticky

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical list that keeps the header of the section at the top pinned there while the
 * section scrolls under it; the next section's header pushes it out. The adapter tells which rows
 * are headers ([StickyHeaderAdapter.isSticky]).
 */
class StickyHeadersLinearLayoutManager<T>(context: Context) : LinearLayoutManager(context)
        where T : RecyclerView.Adapter<*>, T : StickyHeaderAdapter {

    private var headerAdapter: StickyHeaderAdapter? = null
    private var stickyView: View? = null
    private var stickyPosition = RecyclerView.NO_POSITION

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        headerAdapter = view.adapter as? StickyHeaderAdapter
    }

    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        super.onAdapterChanged(oldAdapter, newAdapter)
        headerAdapter = newAdapter as? StickyHeaderAdapter
        stickyView = null
        stickyPosition = RecyclerView.NO_POSITION
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachSticky(recycler)
        super.onLayoutChildren(recycler, state)
        if (!state.isPreLayout) updateSticky(recycler)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        detachSticky(recycler)
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        updateSticky(recycler)
        return scrolled
    }

    /** Takes the pinned copy out before the list lays out or scrolls its own rows. */
    private fun detachSticky(recycler: RecyclerView.Recycler) {
        stickyView?.let {
            removeAndRecycleView(it, recycler)
            stickyView = null
            stickyPosition = RecyclerView.NO_POSITION
        }
    }

    /** Pins the header of the first visible row's section, unless that header is itself at the top. */
    private fun updateSticky(recycler: RecyclerView.Recycler) {
        val adapter = headerAdapter ?: return
        if (childCount == 0) return
        val first = findFirstVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return
        val header = (first downTo 0).firstOrNull { adapter.isSticky(it) } ?: return
        val firstView = findViewByPosition(first) ?: return
        if (header == first && getDecoratedTop(firstView) >= paddingTop) return

        val view = recycler.getViewForPosition(header)
        addView(view)
        measureChildWithMargins(view, 0, 0)
        val height = getDecoratedMeasuredHeight(view)
        // The next section's header, when it reaches the pinned one, pushes it up.
        val nextHeaderTop = (first + 1 until first + childCount)
            .firstOrNull { adapter.isSticky(it) }
            ?.let { findViewByPosition(it) }
            ?.let { getDecoratedTop(it) }
        val top = if (nextHeaderTop != null && nextHeaderTop < paddingTop + height) nextHeaderTop - height else paddingTop
        layoutDecoratedWithMargins(view, paddingLeft, top, paddingLeft + getDecoratedMeasuredWidth(view), top + height)
        stickyView = view
        stickyPosition = header
    }
}
