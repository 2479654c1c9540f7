/*
 * Wraps an inflated panel_active layout whose root is the pull-to-refresh view itself. bind casts
 * the root and fetches ten children by id in constructor order. A missing child throws with its
 * resource name, and a root of another class fails the cast. The binding only holds these
 * references and has no inflate of its own.
 */
package com.selvozo.tc.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.selvozo.commons.views.arming.AlarmStatusIcon
import com.selvozo.tc.R
import com.selvozo.tc.ui.controls.Slider
import com.selvozo.tc.ui.panel.ProductLists

/**
 * View binding of R.layout.panel_active: the older home's active panel under pull-to-refresh: its
 * arm status (icon, loader, text and time), the arm slider, the annex's label and slider, and the
 * product lists.
 */
class PanelActiveBinding private constructor(
    @JvmField val swipeRefreshLayout: SwipeRefreshLayout,
    @JvmField val scrollView: ScrollView,
    @JvmField val alarmStatusIndicator: AlarmStatusIcon,
    @JvmField val alarmStatusLoader: View,
    @JvmField val panelStatusText: TextView,
    @JvmField val panelStatusDate: TextView,
    @JvmField val armButton: Slider,
    @JvmField val annexLayout: LinearLayout,
    @JvmField val annexLabel: TextView,
    @JvmField val armAnnexButton: Slider,
    @JvmField val productLists: ProductLists,
) : ViewBinding {

    /**
     * There is no separate root field: the public swipeRefreshLayout is the root, so both always
     * give the same view.
     */
    override fun getRoot(): SwipeRefreshLayout = swipeRefreshLayout

    companion object {
        @JvmStatic
        fun bind(rootView: View): PanelActiveBinding {
            // The expected class, such as Slider for armButton, comes from the constructor
            // parameter each call fills. The NullPointerException names the missing id.
            fun <T : View> required(id: Int): T = rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return PanelActiveBinding(
                rootView as SwipeRefreshLayout,
                required(R.id.scrollView),
                required(R.id.alarmStatusIndicator),
                required(R.id.alarmStatusLoader),
                required(R.id.panelStatusText),
                required(R.id.panelStatusDate),
                required(R.id.armButton),
                required(R.id.annexLayout),
                required(R.id.annexLabel),
                required(R.id.armAnnexButton),
                required(R.id.productLists),
            )
        }
    }
}
