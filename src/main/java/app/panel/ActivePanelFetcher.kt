package app.panel

import app.flow.awaitFirst
import app.repository.PanelService
import app.repository.SetBrameNiaCoroutine
import app.repository.SettingsRepository
import result.ApiResult
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.withContext

class ActivePanelFetcher(
    private val panelRepository: PanelService,
    private val panelService: SettingsRepository
) {
    suspend operator fun invoke(brameNiaEnabled: Boolean): ApiResult<ApiError, Panel> {
        // The first value emitted by panelResults decides the outcome. A null there becomes the
        // same "No Panel set" failure as a stored Failure.
        val apiResult = panelRepository.panelStore.panelResults.awaitFirst() ?: return ApiResult.Failure(ApiError.Unknown("No Panel set"))
        // Any Failure is replaced with "No Panel set", so the original error does not reach the
        // caller.
        return when (val panel = when (apiResult) {
            is ApiResult.Success -> ApiResult.Success(apiResult.value)
            is ApiResult.Failure -> ApiResult.Failure(ApiError.Unknown("No Panel set"))
        }) {
            is ApiResult.Success -> withContext(panelService.localStore.coroutineContext) {
                // Runs in the localStore context. A null result here falls through to the same
                // failure.
                app.repository.SetBrameNiaCoroutine(panel.value.panelId, brameNiaEnabled)
            }
            else -> panel
        } ?: ApiResult.Failure(ApiError.Unknown("No Panel set"))
    }
}
