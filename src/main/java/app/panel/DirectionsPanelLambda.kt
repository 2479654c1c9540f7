package app.panel

import com.selvozo.models.Panel
import app.repository.SettingsRepository
import result.ApiResult
import com.selvozo.models.error.ApiError

class DirectionsPanelLambda(
    private val owner: PanelRepositoryAdapter,
    private val destination: String,
) {

    /**
     * A failure is returned unchanged without touching the repository. On success,
     * owner.dispatcher must be a SettingsRepository.
     */
    suspend fun invokeSuspend(result: ApiResult<ApiError, Panel>): ApiResult<*, *> {
        return when (result) {
            is ApiResult.Success -> {
                val panel = result.value
                val settings = owner.dispatcher as SettingsRepository
                val directions = settings.getDirections(panel.panelId, destination)
                directions
            }
            is ApiResult.Failure -> result
        }
    }
}
