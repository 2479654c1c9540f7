/*
 * No-argument function reference that either flips password masking in the view model's uiState or
 * hides a dialog.
 */
package app.wifi.addmanually

import app.ui.window.DialogState
import kotlin.jvm.internal.FunctionReferenceImpl

// Shared by two function references; variant selects which one this instance is
class TogglePasswordVisibilityCallback(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val variant: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {
  override fun invoke() {
    when (variant) {
      // Variant 0 casts receiver to the view model, and any other value casts it to DialogState; a
      // receiver of the other type throws ClassCastException.
      0 -> {
        val viewModel = receiver as AddWiFiManuallyViewModel
        val state = viewModel.uiState
        // Repeated calls alternate between masked and shown.
        viewModel.uiState = state.copy(maskPassword = !state.maskPassword)
      }
      else -> {
        val dialogState = receiver as DialogState
        dialogState.visible.set(false)
      }
    }
  }
}
