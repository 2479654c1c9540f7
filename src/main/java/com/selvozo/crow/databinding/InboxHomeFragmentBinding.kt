/*
 * Wraps an already inflated inbox home view and looks up its toolbar by id. There is no inflate
 * method, so the owner inflates the layout itself.
 */
package com.selvozo.crow.databinding

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.selvozo.crow.R

/** View binding of R.layout.inbox_home_fragment: the toolbar above the inbox's navigation host. */
class InboxHomeFragmentBinding private constructor(
    private val rootView: View,
    val toolbar: Toolbar,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): InboxHomeFragmentBinding = InboxHomeFragmentBinding(
            rootView,
            rootView.findViewById(R.id.toolbar),
        )
    }
}
