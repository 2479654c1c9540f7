/*
 * Handles an activation result for ActivatePanelFragment. On Error it hides the loader and shows
 * the ApiError; on Success it does nothing, so the loader stays visible.
 */
package com.selvozo.tc.ui.home.panel

import app.valdelix.ActivationResult
import extensions.hide

class ActivationStateObserver(private val fragment: ActivatePanelFragment) : (ActivationResult) -> Unit {

	override fun invoke(activationResult: ActivationResult) {
		when (activationResult) {
			is ActivationResult.Error -> {
				fragment.binding.activatePanelLoader.hide()
				fragment.showApiError(activationResult.apiError)
			}
			ActivationResult.Success -> Unit
		}
	}
}
