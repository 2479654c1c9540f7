/*
 * Binds a layout whose root is itself the ComposeView. bind requires the id lookup to succeed and
 * then casts the root. findViewById matches a view's own id first, so when the root carries that
 * id, both properties refer to the same view.
 */
package com.selvozo.crow.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding
import com.selvozo.crow.R

/** View binding of R.layout.empty_compose_fragment: a single ComposeView that is also the root. */
class EmptyComposeFragmentBinding private constructor(
    private val rootView: ComposeView,
    val composeView: ComposeView,
) : ViewBinding {

    override fun getRoot(): ComposeView = rootView

    companion object {
        /**
         * The one-argument form inflates with no parent. The view therefore gets no layout params
         * from a parent and is left unattached.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): EmptyComposeFragmentBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): EmptyComposeFragmentBinding {
            // Inflating with attach set to false returns the layout's own root rather than the
            // parent, which is what bind needs. Attaching happens on the next line.
            val root = inflater.inflate(R.layout.empty_compose_fragment, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): EmptyComposeFragmentBinding {
            val composeView = rootView.findViewById<ComposeView>(R.id.composeView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.composeView))
            // The cast throws a ClassCastException if the layout's root is not a ComposeView.
            return EmptyComposeFragmentBinding(rootView as ComposeView, composeView)
        }
    }
}
