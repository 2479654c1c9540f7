package app.wifi.addmanually

import kotlin.jvm.internal.FunctionReferenceImpl

class ClearErrorsCallback(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
  override fun invoke(): Any? {
    val viewModel = receiver as AddWiFiManuallyViewModel
    val state = viewModel.uiState
    // Only showDisarmDialog is reset. The copy keeps ssid, password and every other field.
    viewModel.uiState = state.copy(showDisarmDialog = false)
    return Unit
  }
}
