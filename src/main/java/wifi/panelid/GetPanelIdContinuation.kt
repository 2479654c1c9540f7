/*
 * Takes the first value that the repository's panels flow emits. A value that is not null becomes
 * a success, and null becomes a failure carrying PanelIdResult.Empty.
 */
package wifi.panelid

import kotlinx.coroutines.flow.first
import result.ApiResult

class GetPanelIdContinuation(val useCase: GetPanelIdUseCase) {

    suspend fun invokeSuspend(): ApiResult<PanelIdResult, String> {
        val flow = useCase.panelRepository.dataSource.panelsFlow
        // first() suspends until the flow emits, and throws if the flow completes without emitting
        // anything.
        val panelId = flow.first()

        return when {
            panelId != null -> ApiResult.Success(panelId)
            else -> ApiResult.Failure(PanelIdResult.Empty)
        }
    }
}
