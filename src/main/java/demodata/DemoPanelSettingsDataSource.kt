package demodata

import com.selvozo.data.dto.settings.PanelSettingsDto
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.delay
import result.ApiResult
import settingsources.PanelSettingsDataSource

/**
 * The demo panels' settings: every write succeeds after a short wait and is kept in memory.
 */
class DemoPanelSettingsDataSource : PanelSettingsDataSource {

    var lastSettings: PanelSettingsDto? = null

    override suspend fun setPanelSettings(dto: PanelSettingsDto): ApiResult<ApiError, Unit> {
        delay(300)
        lastSettings = dto
        return ApiResult.Success(Unit)
    }
}
