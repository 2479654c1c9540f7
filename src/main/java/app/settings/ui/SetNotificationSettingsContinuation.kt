/*
 * Turns one event type on or off for one notification channel of the logged-in panel, and reports
 * the outcome to the caller's LiveData as a SimpleResult that carries the API error on failure.
 */
package app.settings.ui

import androidx.lifecycle.MutableLiveData
import result.ApiResult
import com.selvozo.data.settings.model.ToggleEventSettingDto

suspend fun SettingsViewModel.setNotificationSettingsContinuation(settings: MutableLiveData<SimpleResult>, eventType: String, channelId: String, value: Boolean) {
    val panelId = login.panelId
    val requestDto = ToggleEventSettingDto(panelId, channelId, eventType, value)
    val result = settingsRepository.settingsApi.setNotificationSetting(requestDto)
    // setValue must run on the main thread.
    settings.setValue(
        when (result) { is ApiResult.Success -> SimpleResult.Success; is ApiResult.Failure -> SimpleResult.Error(result.error) },
    )
}
