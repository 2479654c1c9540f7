package app.legacy.panel

import Mf.c_2
import app.repository.PanelStatusService
import result.ApiResult
import com.selvozo.models.error.ApiError
import app.settings.SettingsService
import com.selvozo.data.dto.settings.PanelSettingsDto
import com.selvozo.models.Login
import kotlinx.coroutines.withContext

class LegacySettingsRepository(
    private val settingsService: SettingsService,
    private val dispatcher: c_2,
    private val login: Login,
    private val panelStatusService: PanelStatusService,
) {
    suspend fun setPanelSettings(
        displayName: String,
        allowArmedMode: Boolean,
    ): ApiResult<ApiError, String> = withContext(dispatcher) {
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
        // On failure the response is returned unchanged and no local state is touched.
        if (result is ApiResult.Success) {
            panelStatusService.setPanelStatus(true)
            login.updateDisplayName(result.value)
        }
        result
    }
}
