/*
 * Builds or wraps the app users screen and exposes its views as typed fields. inflate inflates
 * settings_users without attaching it, adds the root to the parent only when asked and a parent
 * exists, then calls bind. bind casts the root to RelativeLayout and fetches fifteen children by
 * id in constructor order. It stops with a NullPointerException naming the first missing id. Only
 * the loader is internal to the module; the other views are public fields.
 */
package com.selvozo.tc.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.selvozo.commons.views.Loader
import com.selvozo.crow.R
import com.selvozo.tc.ui.controls.TitleBar

/**
 * View binding of R.layout.settings_users, the older app users screen: the title bar, the three
 * groups (owners, administrators, users), each a heading over its list, the loader, and the add
 * button whose menu adds an administrator or a user.
 */
class SettingsUsersBinding private constructor(
    private val rootView: RelativeLayout,
    @JvmField val titleBar: TitleBar,
    @JvmField internal val usersLoader: Loader,
    @JvmField val ownerContainer: LinearLayout,
    @JvmField val ownerHeading: TextView,
    @JvmField val ownerList: ListView,
    @JvmField val adminContainer: LinearLayout,
    @JvmField val adminHeading: TextView,
    @JvmField val adminList: ListView,
    @JvmField val userContainer: LinearLayout,
    @JvmField val userHeading: TextView,
    @JvmField val userList: ListView,
    @JvmField val fabMenu: LinearLayout,
    @JvmField val addAdminButton: TextView,
    @JvmField val addUserButton: TextView,
    @JvmField val addButton: FloatingActionButton,
) : ViewBinding {

    /**
     * Narrows the root to RelativeLayout for callers.
     */
    override fun getRoot(): RelativeLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SettingsUsersBinding {
            // Passing false keeps the parent's layout params without attaching the root; the next
            // line attaches it when asked.
            val root = inflater.inflate(R.layout.settings_users, parent, false)
            if (attachToParent) parent?.addView(root)
            // bind runs the same lookups whether the root came from here or was inflated
            // elsewhere.
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): SettingsUsersBinding {
            // The view class is taken from the parameter each call fills, so a view of another
            // class under the same id fails with ClassCastException.
            fun <T : View> required(id: Int): T = rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // Arguments must stay in the constructor's order. Swapping two of the same class, such
            // as ownerList and adminList, would still compile but bind the wrong views.
            return SettingsUsersBinding(
                rootView as RelativeLayout,
                required(R.id.titleBar),
                required(R.id.usersLoader),
                required(R.id.ownerContainer),
                required(R.id.ownerHeading),
                required(R.id.ownerList),
                required(R.id.adminContainer),
                required(R.id.adminHeading),
                required(R.id.adminList),
                required(R.id.userContainer),
                required(R.id.userHeading),
                required(R.id.userList),
                required(R.id.fabMenu),
                required(R.id.addAdminButton),
                required(R.id.addUserButton),
                required(R.id.addButton),
            )
        }
    }
}
