/*
 * Wraps an inflated settings layout by casting its root to FrameLayout and fetching nine children
 * with plain findViewById. The root fills both rootView and frameLayout. No lookup here raises the
 * missing-view message used by the other bindings.
 */
package com.selvozo.tc.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.selvozo.crow.R
import com.selvozo.tc.ui.controls.TitleBar

/**
 * View binding of R.layout.settings, the older settings home: the title bar or plain title, and
 * the user, system and device sections, each a list, in one scroll view.
 */
class SettingsBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val frameLayout: FrameLayout,
    @JvmField val scrollView: ScrollView,
    @JvmField val titleBar: TitleBar,
    @JvmField val title: TextView,
    @JvmField val userSettings: LinearLayout,
    @JvmField val userSettingsList: ListView,
    @JvmField val systemSettings: LinearLayout,
    @JvmField val systemSettingsList: ListView,
    @JvmField val deviceSettings: LinearLayout,
    @JvmField val deviceSettingsList: ListView,
) : ViewBinding {

    /**
     * Returns the same FrameLayout as the frameLayout field.
     */
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): SettingsBinding {
            // A root of another class fails here with ClassCastException, before any child is
            // looked up.
            val root = rootView as FrameLayout
            // Arguments must follow the constructor's order, since each lookup's view class is
            // taken from the parameter it fills.
            return SettingsBinding(
                root,
                root,
                root.findViewById(R.id.scrollView),
                root.findViewById(R.id.titleBar),
                root.findViewById(R.id.title),
                root.findViewById(R.id.userSettings),
                root.findViewById(R.id.userSettingsList),
                root.findViewById(R.id.systemSettings),
                root.findViewById(R.id.systemSettingsList),
                root.findViewById(R.id.deviceSettings),
                root.findViewById(R.id.deviceSettingsList),
            )
        }
    }
}
