/*
 * Suspend block that emits Unit on the view model's eventFlow; it leaves uiState unchanged and
 * ignores scope.
 */
package app.wifi.addmanually

import kotlinx.coroutines.CoroutineScope

internal class OpenSmsCodeDialogCoroutine(val viewModel: AddWiFiManuallyViewModel) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    viewModel.eventFlow.emit(Unit)
  }
}
