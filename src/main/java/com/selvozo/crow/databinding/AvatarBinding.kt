/*
 * Binds the avatar layout. inflate creates the view and attaches it to the parent only when asked,
 * and bind looks up the text view that shows the initials.
 */
package com.selvozo.crow.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.selvozo.crow.R

/** View binding of R.layout.avatar: the round avatar and the initials drawn on it. */
class AvatarBinding private constructor(
    private val rootView: View,
    val initialsText: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AvatarBinding {
            val root = inflater.inflate(R.layout.avatar, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): AvatarBinding {
            // A layout without initialsText fails here with a NullPointerException that names the
            // id, instead of yielding a null view later.
            val initialsText = rootView.findViewById<TextView>(R.id.initialsText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.initialsText))
            return AvatarBinding(rootView, initialsText)
        }
    }
}
