/*
 * Reads the first panel id from the repository's data source, then asks the backend API for that
 * panel's cameras. Without an id, the result is an Unknown failure.
 */
package domain.core

import app.repository.PanelService as PanelRepository
import com.selvozo.models.lanredex.LanreDexCameras as CameraEntity
import result.ApiResult
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.flow.firstOrNull

class GetCamerasUseCase(private val panelRepository: PanelRepository) {

    /**
     * firstOrNull yields null when the flow completes without a value, and that null falls through
     * to the failure.
     */
    private suspend fun getPanelId(): ApiResult<ApiError, String> =
        panelRepository.dataSource.panelsFlow.firstOrNull()?.let { id ->
            ApiResult.Success(id)
        } ?: ApiResult.Failure(ApiError.Unknown())

    suspend operator fun invoke(): ApiResult<ApiError, CameraEntity> =
        when (val panelId = getPanelId()) {
            is ApiResult.Success -> {
                panelRepository.backendApi.getCameras(panelId.value)
            }
            is ApiResult.Failure -> {
                panelId
            }
        }
}
