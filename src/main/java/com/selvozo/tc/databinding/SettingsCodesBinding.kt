/*
 * Builds or wraps the panel codes screen and exposes its views as typed fields. inflate inflates
 * settings_codes against an optional parent, adds the root only when asked, and passes it to bind.
 * bind casts the root to RelativeLayout and fetches twelve children by id in constructor order,
 * throwing at the first one that is missing. The loader field is internal, so only code in the
 * same module reads it.
 */
package com.selvozo.tc.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.selvozo.commons.views.Loader
import com.selvozo.crow.R
import com.selvozo.tc.ui.controls.TitleBar

/**
 * View binding of R.layout.settings_codes, the older panel codes screen: the title bar, the
 * pull-to-refresh page with the permanent codes and (when the panel takes them) the temporary
 * ones, the loader, and the add button whose menu adds a code or a 24-hour code.
 */
class SettingsCodesBinding private constructor(
    private val rootView: RelativeLayout,
    @JvmField val titleBar: TitleBar,
    @JvmField val swipeRefresh: SwipeRefreshLayout,
    @JvmField val scrollSettingsCodes: ScrollView,
    @JvmField val panelUsers: ListView,
    @JvmField val temporaryHeading: TextView,
    @JvmField val temporaryInfo: TextView,
    @JvmField val temporaryList: ListView,
    @JvmField internal val codesLoader: Loader,
    @JvmField val fabMenu: LinearLayout,
    @JvmField val addUserButton: TextView,
    @JvmField val add24h: TextView,
    @JvmField val fab: FloatingActionButton,
) : ViewBinding {

    /**
     * Narrows the root to RelativeLayout for callers.
     */
    override fun getRoot(): RelativeLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SettingsCodesBinding {
            // The parent, if any, gives layout params here; attaching is left to the next line.
            val root = inflater.inflate(R.layout.settings_codes, parent, false)
            // Nothing is added when parent is null, whatever attachToParent says.
            if (attachToParent) parent?.addView(root)
            // Both inflate and bind end in the same lookups, so an inflated layout that lacks a
            // view fails just as a bound one would.
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): SettingsCodesBinding {
            // A missing id is reported by its full resource name. The view class comes from the
            // parameter each call fills.
            fun <T : View> required(id: Int): T = rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return SettingsCodesBinding(
                rootView as RelativeLayout,
                required(R.id.titleBar),
                required(R.id.swipeRefresh),
                required(R.id.scrollSettingsCodes),
                required(R.id.panelUsers),
                required(R.id.temporaryHeading),
                required(R.id.temporaryInfo),
                required(R.id.temporaryList),
                required(R.id.codesLoader),
                required(R.id.fabMenu),
                required(R.id.addUserButton),
                required(R.id.add24h),
                required(R.id.fab),
            )
        }
    }
}
