/*
 * Binds the account tab's layout. inflate builds the view tree without attaching it, attaches it
 * to the parent only when asked, and then calls bind. bind looks up the app bar, toolbar and
 * compose view by id and fails at once if any of them is missing.
 */
package com.selvozo.crow.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.selvozo.crow.R

/** View binding of R.layout.account_fragment: the account tab's app bar and toolbar, its compose slot. */
class AccountFragmentBinding private constructor(
    private val rootView: LinearLayout,
    val appBar: AppBarLayout,
    val toolbar: Toolbar,
    val composeView: ComposeView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AccountFragmentBinding {
            val root = inflater.inflate(R.layout.account_fragment, parent, false)
            // The inflate call passes false and the view is attached here instead, so a null
            // parent with attachToParent true simply skips the attach.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Throws a NullPointerException that names the missing id's resource, so a layout without
         * one of these views fails at bind time rather than on later use.
         */
        private fun <T : View> View.required(id: Int): T =
            findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        /**
         * The root cast throws a ClassCastException if the layout's root is not a LinearLayout.
         */
        @JvmStatic
        fun bind(rootView: View): AccountFragmentBinding =
            AccountFragmentBinding(rootView as LinearLayout, rootView.required(R.id.appBar), rootView.required(R.id.toolbar), rootView.required(R.id.composeView))
    }
}
