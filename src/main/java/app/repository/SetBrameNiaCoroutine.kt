/*
 * Saves panel settings built from the stored login's PIN and display name plus the requested
 * brameNia flag, then on success calls the coordinator's setPanelStatus(true).
 */
package app.repository

import result.ApiResult
import com.selvozo.data.dto.settings.PanelSettingsDto
import com.selvozo.models.Login
import com.selvozo.models.error.ApiError

class SetBrameNiaCoroutine(
    private val repository: SettingsRepository,
    private val panelId: String,
    private val brameNiaEnabled: Boolean
) {
    suspend operator fun invoke(): ApiResult<ApiError, Unit> {

        val savedLogin: Login = repository.login

        val panelSettingsDto = PanelSettingsDto(
            panelId = panelId,
            smsCode = savedLogin.pinCode,
            displayName = savedLogin.panelDisplayName,
            brameNia = brameNiaEnabled
        )

        val response = repository.panelSettingsApi.setPanelSettings(panelSettingsDto)
        return when (response) {
            is ApiResult.Success -> {

                // Only a successful save reaches the coordinator; the response itself is returned
                // unchanged in both cases.
                repository.coordinator.setPanelStatus(true)
                response
            }

            is ApiResult.Failure -> response
        }
    }
}
