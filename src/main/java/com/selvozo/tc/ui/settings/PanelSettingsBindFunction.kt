package com.selvozo.tc.ui.settings

import android.view.View
import app.binding.PanelSettingsBinding

/**
 * Function object given to viewBinding so the root view can be bound as PanelSettingsBinding.
 */
class PanelSettingsBindFunction : (View) -> PanelSettingsBinding {
    override fun invoke(view: View): PanelSettingsBinding {
        return PanelSettingsBinding.bind(view)
    }

    companion object {
        /**
         * Stateless, so a single shared instance is reused.
         */
        val BINDER = PanelSettingsBindFunction()
    }
}
