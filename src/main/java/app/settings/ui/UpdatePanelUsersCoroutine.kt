/*
 * Loads the panel's users through the settings API, cast to ContactsApi, and wraps the response as
 * a PanelUsersResult. The work runs in the view model scope, and the launched Job is returned.
 */
package app.settings.ui

import result.ApiResult
import androidx.lifecycle.viewModelScope
import app.api.ContactsApi
import kotlinx.coroutines.launch
import com.selvozo.data.dto.GetPanelUserRequestDto

internal fun SettingsViewModel.updatePanelUsers() = viewModelScope.launch {
    panelUsersLoading.value = true

    val result = when (val response = (settingsRepository.settingsApi as ContactsApi).getPanelUsers(GetPanelUserRequestDto(login.panelId))) {
        is ApiResult.Success -> PanelUsersResult.Success(response.value)
        is ApiResult.Failure -> PanelUsersResult.Error(response.error)
    }

    // The result is published before the loading flag clears, so observers that see loading end
    // already have the result.
    panelUsersResult.value = result
    panelUsersLoading.value = false
}
