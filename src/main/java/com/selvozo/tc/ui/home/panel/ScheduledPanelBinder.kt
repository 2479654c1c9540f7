/*
 * Adapts PanelScheduledBinding.bind to a function type for the viewBinding delegate.
 */
package com.selvozo.tc.ui.home.panel

import android.view.View
import app.binding.PanelScheduledBinding

internal object ScheduledPanelBinder : (View) -> PanelScheduledBinding {
  override fun invoke(v: View): PanelScheduledBinding = PanelScheduledBinding.bind(v)
}
