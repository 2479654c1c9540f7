/*
 * Applies the setting through settingsRepository, then sets the panel status through
 * sessionStore.service only if that succeeded. Either failure clears the loading flag and emits
 * the error to events, while full success leaves uiState untouched here.
 */
package app.bramenia

import result.ApiResult
import kotlinx.coroutines.flow.update

suspend fun BrameNiaSettingsViewModel.setBrameNia(enabled: Boolean) {
    when (val result = settingsRepository(enabled)) {
        is ApiResult.Success -> {
            when (val panelServiceResult = sessionStore.service.setPanelStatus(true)) {
                is ApiResult.Failure -> {
                    uiState.update { it.withLoading(false) }
                    events.emit(panelServiceResult.error)
                }
                else -> {}
            }
        }
        is ApiResult.Failure -> {
            uiState.update { it.withLoading(false) }
            events.emit(result.error)
        }
    }
}
