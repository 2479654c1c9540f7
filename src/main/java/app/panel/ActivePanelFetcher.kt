package app.panel

import app.repository.PanelService
import app.repository.SetBrameNiaCoroutine
import app.repository.SettingsRepository
import result.ApiResult
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

class ActivePanelFetcher(
    private val panelRepository: PanelService,
    private val panelService: SettingsRepository
) {
    suspend operator fun invoke(brameNiaEnabled: Boolean): ApiResult<ApiError, Unit> {
        // The first value of the data source's panel flow decides the outcome. A null there becomes the
        // same "No Panel set" failure as a stored Failure.
        val apiResult = panelRepository.dataSource.panelFlow.firstOrNull() ?: return ApiResult.Failure(ApiError.Unknown("No Panel set"))
        // Any Failure is replaced with "No Panel set", so the original error does not reach the
        // caller.
        return when (val panel = when (apiResult) {
            is ApiResult.Success -> ApiResult.Success(apiResult.value)
            is ApiResult.Failure -> ApiResult.Failure(ApiError.Unknown("No Panel set"))
        }) {
            is ApiResult.Success -> withContext(panelService.localStore.coroutineContext) {
                // Runs in the localStore context. A null result here falls through to the same
                // failure.
                SetBrameNiaCoroutine(panelService, panel.value.panelId, brameNiaEnabled)()
            }
            is ApiResult.Failure -> panel
        } ?: ApiResult.Failure(ApiError.Unknown("No Panel set"))
    }
}
