package wifi.panelid

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import result.ApiResult
import app.repository.PanelService as PanelRepository

/**
 * Its panelRepository store supplies the panelIdFlow that GetPanelIdContinuation reads.
 */
class GetPanelIdUseCase(
    val panelRepository: PanelRepository,
    val dispatcher: CoroutineDispatcher
) {
    /** The current panel id, read on [dispatcher]; none is [PanelIdResult.Empty]. */
    suspend fun getPanelId(): ApiResult<PanelIdResult, String> =
        withContext(dispatcher) { GetPanelIdContinuation(this@GetPanelIdUseCase).invokeSuspend() }
}
