package app.panel

import app.repository.PanelService
import app.repository.SettingsRepository
import result.ApiResult
import com.selvozo.models.error.ApiError
import com.selvozo.models.error.SmsCodeError
import kotlinx.coroutines.flow.firstOrNull

class ChangeDirectionsUseCase(
    private val panelSource: PanelService,
    private val settingsRepository: SettingsRepository
) {
    /**
     * Updates panel directions.
     * @param directions Directions to panel
     * @param locale  Locale
     * @return result of the update, or a failure when no panel is set
     */
    suspend fun changeDirections(directions: String, locale: String): ApiResult<SmsCodeError, Any?> {
        // An empty flow and a failed panel load both end as the same "No Panel set" error, so the
        // load failure's cause is not passed on.
        val value = panelSource.dataSource.panelFlow.firstOrNull() ?: return ApiResult.Failure(ApiError.Unknown("No Panel set"))
        return when (value) {
            is ApiResult.Failure -> ApiResult.Failure(ApiError.Unknown("No Panel set"))
            is ApiResult.Success -> settingsRepository.changeDirections(
                panelId = value.value.panelId,
                pincode = locale,
                locationDetails = directions
            )
        }
    }
}
