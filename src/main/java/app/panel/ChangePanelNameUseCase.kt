package app.panel

import app.repository.PanelService
import app.repository.SettingsRepository
import result.ApiResult
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.flow.firstOrNull

class ChangePanelNameUseCase(
    private val panelSource: PanelService,
    private val settingsRepository: SettingsRepository
) {
    /**
     * Updates the name of a panel.
     * @param panelName Name
     * @param locale Locale
     * @return result of the update, or a failure when no panel is set
     */
    suspend fun changePanelName(panelName: String, locale: String): ApiResult<ApiError, Any?> {
        // The current panel is only checked to exist; its id is not passed to the rename call.
        val value = panelSource.dataSource.panelFlow.firstOrNull() ?: return ApiResult.Failure(ApiError.Unknown("No Panel set"))
        // A failed panel load is replaced by "No Panel set" rather than returned as is.
        return when (value) {
            is ApiResult.Failure -> ApiResult.Failure(ApiError.Unknown("No Panel set"))
            is ApiResult.Success -> settingsRepository.changePanelName(panelName, locale)
        }
    }
}
