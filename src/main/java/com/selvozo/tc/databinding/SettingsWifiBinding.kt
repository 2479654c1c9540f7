package com.selvozo.tc.databinding

import android.view.View
import android.widget.ListView
import android.widget.ScrollView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.AbstractRefreshListBinding
import com.selvozo.commons.views.Loader
import com.selvozo.tc.R
import com.selvozo.tc.ui.controls.TitleBar

/**
 * Binding of R.layout.settings_wifi (the older Wi-Fi settings): the connected network and the
 * available ones, each a header over a list, in a scroll view under pull-to-refresh, with the
 * title bar and the loader. The layout declares no variables.
 */
class SettingsWifiBinding private constructor(
    root: View,
    @JvmField val connectedHeader: TextView,
    @JvmField val connectedList: ListView,
    @JvmField val availableHeader: TextView,
    @JvmField val availableList: ListView,
    scrollView: ScrollView,
    titleBar: TitleBar,
    @JvmField internal val wifiLoader: Loader,
    @JvmField val swipeRefresh: SwipeRefreshLayout,
) : AbstractRefreshListBinding(null, root, connectedHeader, connectedList, availableHeader, availableList,
    scrollView, titleBar, wifiLoader, swipeRefresh) {

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings() = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    // No variables: every id is reported as set, as the data binding compiler writes it.
    override fun setVariable(variableId: Int, variable: Any?) = true

    companion object {
        @JvmStatic
        fun bind(root: View): SettingsWifiBinding {
            fun <T : View> required(id: Int): T = root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return SettingsWifiBinding(
                root,
                required(R.id.connectedHeader),
                required(R.id.connectedList),
                required(R.id.availableHeader),
                required(R.id.availableList),
                required(R.id.scrollView),
                required(R.id.titleBar),
                required(R.id.wifiLoader),
                required(R.id.swipeRefresh),
            )
        }
    }
}
