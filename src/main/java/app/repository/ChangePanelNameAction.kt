/*
 * Sends a panel-name change built from the login's pin code and canBrameNia flag. On success, it
 * marks the coordinator's panel status true and stores the new display name in the login.
 */
package app.repository

import com.selvozo.data.dto.settings.PanelSettingsDto
import result.ApiResult
import com.selvozo.models.error.ApiError

class ChangePanelNameAction(
    private val settingsRepository: SettingsRepository,
    private val panelName: String,
    private val displayName: String
) {
    suspend operator fun invoke(): ApiResult<ApiError, String> {
        val login = settingsRepository.login
        val pinCode = login.pinCode
        val canBrameNia = login.canBrameNia
        val settings = PanelSettingsDto(
            panelId = panelName,
            smsCode = pinCode,
            displayName = displayName,
            brameNia = canBrameNia
        )
        val result = settingsRepository.panelSettingsApi.setPanelSettings(settings)
        // A failure is returned unchanged, which skips the status and login updates below. Success
        // carries the requested display name, not any value from the server.
        val mapped = when (result) {
            is ApiResult.Success -> ApiResult.Success(displayName)
            is ApiResult.Failure -> return result
        }
        settingsRepository.coordinator.setPanelStatus(true)
        settingsRepository.login.updateDisplayName(mapped.value)
        return mapped
    }
}
