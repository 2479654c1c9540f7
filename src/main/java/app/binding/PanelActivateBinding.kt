/*
 * Binds R.layout.panel_activate. The root is cast to SwipeRefreshLayout, which getRoot also
 * returns, and the loader is found by id. A missing loader throws NullPointerException naming the
 * resource, and a root of another type fails with a ClassCastException.
 */
package app.binding

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.selvozo.tc.R

/** View binding of R.layout.panel_activate: the panel being activated, under pull-to-refresh, with its loader. */
class PanelActivateBinding private constructor(
    @JvmField val swipeRefreshLayout: SwipeRefreshLayout,
    @JvmField val activatePanelLoader: View,
) : ViewBinding {

    override fun getRoot(): SwipeRefreshLayout = swipeRefreshLayout

    companion object {
        @JvmStatic
        fun bind(rootView: View): PanelActivateBinding {
            fun <T : View> required(id: Int): T = rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // The root doubles as the pull-to-refresh view, so only the loader needs a lookup.
            return PanelActivateBinding(rootView as SwipeRefreshLayout, required(R.id.activatePanelLoader))
        }
    }
}
