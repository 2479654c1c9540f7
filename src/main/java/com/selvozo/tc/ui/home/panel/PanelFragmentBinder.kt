/*
 * Adapts FragmentPanelBinding.bind to a function type for the viewBinding delegate.
 */
package com.selvozo.tc.ui.home.panel

import android.view.View
import app.binding.FragmentPanelBinding

internal object PanelFragmentBinder : (View) -> FragmentPanelBinding {
  override fun invoke(v: View): FragmentPanelBinding = FragmentPanelBinding.bind(v)
}
