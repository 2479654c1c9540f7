/*
 * Turns an inflated view into a SettingsDirectionsBinding so that viewBinding can build the
 * directions screen's binding.
 */
package com.selvozo.tc.ui.settings

import android.view.View
import com.selvozo.tc.databinding.SettingsDirectionsBinding

class DirectionsBindFunction : (View) -> SettingsDirectionsBinding {
    override fun invoke(view: View): SettingsDirectionsBinding {
        return SettingsDirectionsBinding.bind(view)
    }

    companion object {
        val BINDER = DirectionsBindFunction()
    }
}
