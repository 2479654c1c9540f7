package com.selvozo.tc.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.selvozo.commons.views.Loader
import com.selvozo.tc.R
import com.selvozo.tc.ui.controls.TitleBar

/**
 * View binding of R.layout.settings_notifications, the older notification settings: the title bar,
 * the pull-to-refresh page with the banner shown when the phone turns the app's notifications off,
 * the loader, and the push and e-mail containers, each with its list of event kinds.
 */
class SettingsNotificationsBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val topToolbar: TitleBar,
    @JvmField val eventsScrollView: SwipeRefreshLayout,
    @JvmField val notificationsDisabled: TextView,
    @JvmField internal val notificationsLoader: Loader,
    @JvmField val pushContainer: LinearLayout,
    @JvmField val pushEventRecycler: ListView,
    @JvmField val emailContainer: LinearLayout,
    @JvmField val emailEventRecycler: ListView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): SettingsNotificationsBinding {
            fun <T : View> required(id: Int): T = rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return SettingsNotificationsBinding(
                rootView as LinearLayout,
                required(R.id.topToolbar),
                required(R.id.eventsScrollView),
                required(R.id.notificationsDisabled),
                required(R.id.notificationsLoader),
                required(R.id.pushContainer),
                required(R.id.pushEventRecycler),
                required(R.id.emailContainer),
                required(R.id.emailEventRecycler),
            )
        }
    }
}
