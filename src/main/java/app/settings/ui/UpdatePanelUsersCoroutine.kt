package app.settings.ui

import result.ApiResult
import com.selvozo.data.dto.GetPanelUserRequestDto

internal suspend fun SettingsViewModel.updatePanelUsers() {
    panelUsersLoading.l(true)

    val result = when (val response = settingsRepository.settingsApi.getPanelUsers(GetPanelUserRequestDto(login.panelId))) {
        is ApiResult.Success -> PanelUsersResult.Success(response.value)
        is ApiResult.Failure -> PanelUsersResult.Error(response.error)
    }

    // The result is set before loading is cleared; the other loaders in this package clear loading
    // first.
    panelUsersResult.l(result)
    panelUsersLoading.l(false)
}
