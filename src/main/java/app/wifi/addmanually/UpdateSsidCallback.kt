/*
 * Function reference that takes the new network name and writes it into the ssid of uiState.
 */
package app.wifi.addmanually

import kotlin.jvm.internal.FunctionReferenceImpl

class UpdateSsidCallback(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<String, Any?> {
  override fun invoke(p0: String): Any? {
    val viewModel = receiver as AddWiFiManuallyViewModel
    val state = viewModel.uiState
    // No trimming or validation happens here; copy carries every other field over unchanged.
    viewModel.uiState = state.copy(ssid = p0)
    return Unit
  }
}
