/*
 * Binds a panel_activate view; BINDING is the instance ActivatePanelFragment passes to
 * viewBinding.
 */
package com.selvozo.tc.ui.home.panel

import android.view.View
import app.binding.PanelActivateBinding

class BindingFunction : (View) -> PanelActivateBinding {
	companion object {
		val BINDING = BindingFunction()
	}
	override fun invoke(view: View) = PanelActivateBinding.bind(view)
}
