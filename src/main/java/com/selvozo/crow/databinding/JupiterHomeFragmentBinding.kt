package com.selvozo.crow.databinding

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding
import com.selvozo.crow.R

/**
 * View binding of R.layout.jupiter_home_fragment: the toolbar, the bar layout with the header,
 * the main content, the home's navigation host and the bottom content.
 */
class JupiterHomeFragmentBinding private constructor(
    private val rootView: View,
    val layout: View,
    val toolbar: Toolbar,
    val headerComposeView: ComposeView,
    val mainComposeView: ComposeView,
    val bottomComposeView: ComposeView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): JupiterHomeFragmentBinding = JupiterHomeFragmentBinding(
            rootView,
            rootView.findViewById(R.id.layout),
            rootView.findViewById(R.id.toolbar),
            rootView.findViewById(R.id.headerComposeView),
            rootView.findViewById(R.id.mainComposeView),
            rootView.findViewById(R.id.bottomComposeView),
        )
    }
}
