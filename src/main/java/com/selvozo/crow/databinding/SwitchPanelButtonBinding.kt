/*
 * Wraps an inflated panel switcher include and looks up its switch button by id. The onboarding
 * page bindings here call bind on the root view of their include.
 */
package com.selvozo.crow.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.selvozo.crow.R
import com.selvozo.crow.home.propertypanel.PropertyPanelSwitchPanelButtonView

/** View binding of R.layout.switch_panel_button, the onboarding pages' panel switcher button. */
class SwitchPanelButtonBinding private constructor(
    private val rootView: View,
    internal val switchButton: PropertyPanelSwitchPanelButtonView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): SwitchPanelButtonBinding =
            SwitchPanelButtonBinding(rootView, rootView.findViewById(R.id.switchButton))
    }
}
