/*
 * Wraps an already inflated history layout. bind casts the root to RelativeLayout and looks up
 * five children by id, throwing at the first one that is missing. There is no inflate here, so the
 * caller inflates the layout and passes its root in.
 */
package com.selvozo.tc.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.selvozo.tc.R

/** View binding of R.layout.history: the older event history: its list under pull-to-refresh, the loader, and the text shown when there are no events. */
class HistoryBinding private constructor(
    private val rootView: RelativeLayout,
    @JvmField val historyContainer: FrameLayout,
    @JvmField val nothing: TextView,
    @JvmField val historyLoader: View,
    @JvmField val swipeRefresh: SwipeRefreshLayout,
    @JvmField val historyList: ListView,
) : ViewBinding {

    /**
     * The narrower return type spares callers a cast of ViewBinding's root.
     */
    override fun getRoot(): RelativeLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): HistoryBinding {
            // Each lookup's view class comes from the constructor parameter it fills. A missing id
            // is reported by its resource name.
            fun <T : View> required(id: Int): T = rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return HistoryBinding(
                rootView as RelativeLayout,
                required(R.id.historyContainer),
                required(R.id.nothing),
                required(R.id.historyLoader),
                required(R.id.swipeRefresh),
                required(R.id.historyList),
            )
        }
    }
}
