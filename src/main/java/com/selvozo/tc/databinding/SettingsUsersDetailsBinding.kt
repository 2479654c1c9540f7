package com.selvozo.tc.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.selvozo.commons.views.Loader
import com.selvozo.crow.R

/**
 * View binding of R.layout.settings_users_details, the older user details form: first name, last
 * name and phone (input1..3), the entry that fills them from the phone's contacts
 * (permissionView), the invite button with its note (bottom, infoText2), the delete and invite
 * again buttons of a user already there, and the loader shown instead of the form.
 */
class SettingsUsersDetailsBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val settingsUsersDetailsScrollView: ScrollView,
    @JvmField val input1: TextInputEditText,
    @JvmField val input2: TextInputEditText,
    @JvmField val input3: TextInputEditText,
    @JvmField val permissionView: TextView,
    @JvmField val bottom: LinearLayout,
    @JvmField val infoText2: TextView,
    @JvmField val button: Button,
    @JvmField val deleteButton: Button,
    @JvmField val resendInviteButton: Button,
    @JvmField internal val userSettingsLoader: Loader,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SettingsUsersDetailsBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SettingsUsersDetailsBinding {
            val root = inflater.inflate(R.layout.settings_users_details, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): SettingsUsersDetailsBinding {
            fun <T : View> required(id: Int): T = rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return SettingsUsersDetailsBinding(
                rootView as FrameLayout,
                required(R.id.settingsUsersDetailsScrollView),
                required(R.id.input1),
                required(R.id.input2),
                required(R.id.input3),
                required(R.id.permissionView),
                required(R.id.bottom),
                required(R.id.infoText2),
                required(R.id.button),
                required(R.id.deleteButton),
                required(R.id.resendInviteButton),
                required(R.id.userSettingsLoader),
            )
        }
    }
}
