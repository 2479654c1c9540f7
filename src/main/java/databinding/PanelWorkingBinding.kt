package databinding

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.selvozo.crow.R

/** View binding of R.layout.panel_working: the panel being installed (WorkingPanelFragment): its icon or loader and the order link, under pull to refresh. */
class PanelWorkingBinding private constructor(
    @JvmField val refreshLayout: SwipeRefreshLayout,
    @JvmField val workingIcon: View,
    @JvmField val workingPanelLoader: View,
    @JvmField val seeOrder: View,
) : ViewBinding {

    override fun getRoot(): View = refreshLayout

    companion object {
        @JvmStatic
        fun bind(view: View): PanelWorkingBinding {
            fun <T : View> required(id: Int): T = view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return PanelWorkingBinding(view as SwipeRefreshLayout, required(R.id.workingIcon), required(R.id.workingPanelLoader), required(R.id.seeOrder))
        }
    }
}
