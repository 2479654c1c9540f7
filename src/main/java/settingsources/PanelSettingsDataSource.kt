package settingsources

import com.selvozo.data.dto.settings.PanelSettingsDto
import com.selvozo.models.error.ApiError
import result.ApiResult

/**
 * Writes a panel's own settings (its name and quick arming).
 */
interface PanelSettingsDataSource {
    suspend fun setPanelSettings(dto: PanelSettingsDto): ApiResult<ApiError, Unit>
}
