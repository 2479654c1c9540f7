/*
 * Suspend block that asks the view model's eventChannel to launch the alarm code dialog, then
 * clears showDisarmDialog in uiState; the scope argument is unused.
 */
package app.wifi.addmanually

import kotlinx.coroutines.CoroutineScope

internal class LaunchAlarmCodeDialogCoroutine(val viewModel: AddWiFiManuallyViewModel) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    viewModel.eventChannel.launchAlarmCodeDialog(Unit)
    // The dialog is hidden only after launchAlarmCodeDialog returns.
    viewModel.uiState = viewModel.uiState.copy(showDisarmDialog = false)
  }
}
