/*
 * Sends the consent choice for the current panel, passes the raw result to the caller's LiveData,
 * then starts a forced panel refresh.
 */
package app.settings.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import result.ApiResult
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.launch

suspend fun SettingsViewModel.setArcDalsaTroContinuation(resultLiveData: MutableLiveData<ApiResult<ApiError, Unit>>, consent: Boolean) {
    // With no panel in panelState, nothing is sent and resultLiveData keeps its value.
    val panel = panelState.value as Panel? ?: return
    val panelId = panel.panelId
    val result = settingsRepository.changeArcDalsaTro(consent, panelId, null)
    resultLiveData.setValue(result)
    // The refresh runs whether the change succeeded or failed.
    viewModelScope.launch { updatePanelContinuation(true) }
}
