/*
 * On the given dispatcher, takes the first panel result and reduces it to the id and code length.
 * Otherwise it returns a PanelState failure that carries either a message id or NoPanel.
 */
package domain.core

import app.repository.PanelService as PanelRepository
import result.ApiResult
import app.ui3.apiErrorMessageId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

class GetDisarmParametersUseCase(
    private val panelRepository: PanelRepository,
    private val dispatcher: CoroutineDispatcher,
) {

    suspend operator fun invoke(): ApiResult<PanelState, DisarmParameters> = withContext(dispatcher) {
        // firstOrNull returns null if the flow completes without emitting, and that case becomes
        // NoPanel rather than an exception.
        when (val panelResult = panelRepository.dataSource.panelFlow.firstOrNull()) {
            is ApiResult.Success -> ApiResult.Success(
                DisarmParameters(panelResult.value.panelId, panelResult.value.panelCodeLength)
            )
            is ApiResult.Failure -> ApiResult.Failure(
                PanelState.PanelError(apiErrorMessageId(panelResult.error))
            )
            null -> ApiResult.Failure(PanelState.NoPanel)
        }
    }
}
