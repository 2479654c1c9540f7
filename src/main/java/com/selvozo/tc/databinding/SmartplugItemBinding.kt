/*
 * Wraps the smart plug row layout in a typed holder: inflate inflates it without attaching and
 * passes the root to bind, which looks up the name view and casts the root to LinearLayout.
 */
package com.selvozo.tc.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.selvozo.tc.R

/** View binding of R.layout.smartplug_item: a smart plug's row in the older settings list, its name. */
class SmartplugItemBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val name: TextView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SmartplugItemBinding {
            val root = inflater.inflate(R.layout.smartplug_item, parent, false)
            // Inflating with false and then adding by hand keeps the parent's layout params; a
            // null parent just leaves the row unattached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): SmartplugItemBinding {
            fun <T : View> required(id: Int): T = rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return SmartplugItemBinding(rootView as LinearLayout, required(R.id.name))
        }
    }
}
