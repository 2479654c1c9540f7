/*
 * Function reference that takes the new password text and writes it into the view model's uiState.
 */
package app.wifi.addmanually

import kotlin.jvm.internal.FunctionReferenceImpl

class UpdatePasswordCallback(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<String, Any?> {
  override fun invoke(p0: String): Any? {
    val viewModel = receiver as AddWiFiManuallyViewModel
    val state = viewModel.uiState
    // p0 is stored as typed, with no trimming or checks; copy keeps ssid and every other field.
    viewModel.uiState = state.copy(password = p0)
    return Unit
  }
}
