/*
 * Saves the panel's display name and armed-mode flag using the panel id and PIN held in login,
 * running on the injected scope's coroutine context. On success it marks the panel status true,
 * records the new display name in login and returns that name; a failure is returned unchanged
 * with neither update.
 */
package app.legacy.panel

import kotlinx.coroutines.CoroutineScope
import app.repository.PanelService
import result.ApiResult
import com.selvozo.models.error.ApiError
import settingsources.PanelSettingsDataSource
import com.selvozo.data.dto.settings.PanelSettingsDto
import com.selvozo.models.Login
import kotlinx.coroutines.withContext

class LegacySettingsRepository(
    private val settingsService: PanelSettingsDataSource,
    private val dispatcher: CoroutineScope,
    private val login: Login,
    private val panelStatusService: PanelService,
) {
    suspend fun setPanelSettings(
        displayName: String,
        allowArmedMode: Boolean,
    ): ApiResult<ApiError, String> = withContext(dispatcher.coroutineContext) {
        val result = when (
            val response = settingsService.setPanelSettings(
                PanelSettingsDto(
                    login.panelId,
                    login.pinCode,
                    displayName,
                    allowArmedMode,
                ),
            )
        ) {
            is ApiResult.Success -> ApiResult.Success(displayName)
            is ApiResult.Failure -> response
        }
        if (result is ApiResult.Success) {
            panelStatusService.setPanelStatus(true)
            login.updateDisplayName(result.value)
        }
        result
    }
}
