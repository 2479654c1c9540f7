/*
 * Keeps typed references to the scheduled panel's views, all looked up once from a root that is
 * already inflated. bind is the only way in. It finds each child by id and passes it to the
 * private constructor, so every field of a binding it returns holds a view. The root is itself the
 * pull-to-refresh layout, so the same instance fills both rootView and swipeRefresh.
 */
package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.selvozo.tc.R

/**
 * View binding of R.layout.panel_scheduled, the scheduled (not yet installed) panel: the order link, the booked
 * installation date and time, and the property contact, under pull to refresh.
 */
class PanelScheduledBinding private constructor(
    private val rootView: SwipeRefreshLayout,
    @JvmField val swipeRefresh: SwipeRefreshLayout,
    @JvmField val scrollView: ScrollView,
    @JvmField val seeOrder: View,
    @JvmField val list: View,
    @JvmField val scheduledIcon: ImageView,
    @JvmField val scheduledLoader: View,
    @JvmField val bookingView: View,
    @JvmField val arrow: ImageView,
    @JvmField val bookedDate: TextView,
    @JvmField val bookedTime: TextView,
    @JvmField val propertyContact: View,
    @JvmField val propertyContactName: TextView,
    @JvmField val propertyContactLabel: TextView,
    @JvmField val propertyContactArrow: ImageView,
) : ViewBinding {

    /**
     * Returns the same SwipeRefreshLayout instance as swipeRefresh, typed narrower than View so
     * callers need no cast.
     */
    override fun getRoot(): SwipeRefreshLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): PanelScheduledBinding {
            // Every argument below uses this lookup. T is inferred from the matching constructor
            // parameter, and an id missing from the tree throws with its resource name. For
            // example, a layout without bookedTime fails naming that id instead of passing null
            // on.
            fun <T : View> required(id: Int): T = rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // The first argument's cast throws ClassCastException if the root is not a
            // SwipeRefreshLayout. The lookups then run in constructor order, so the first absent
            // id stops the build.
            return PanelScheduledBinding(
                rootView as SwipeRefreshLayout,
                rootView,
                required(R.id.scrollView),
                required(R.id.seeOrder),
                required(R.id.list),
                required(R.id.scheduledIcon),
                required(R.id.scheduledLoader),
                required(R.id.bookingView),
                required(R.id.arrow),
                required(R.id.bookedDate),
                required(R.id.bookedTime),
                required(R.id.propertyContact),
                required(R.id.propertyContactName),
                required(R.id.propertyContactLabel),
                required(R.id.propertyContactArrow),
            )
        }
    }
}
