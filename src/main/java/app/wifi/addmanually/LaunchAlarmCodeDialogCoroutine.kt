package app.wifi.addmanually

import kotlinx.coroutines.CoroutineScope

class LaunchAlarmCodeDialogCoroutine(val viewModel: AddWiFiManuallyViewModel) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    viewModel.eventChannel.routeResult(Unit)
    // The dialog is hidden only after routeResult returns.
    viewModel.uiState = viewModel.uiState.copy(showDialog = false)
  }
}
