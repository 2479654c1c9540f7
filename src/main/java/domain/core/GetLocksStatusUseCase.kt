/*
 * On the given dispatcher, waits for the first panel result. It then returns that panel's lock
 * statuses from the locks repository, or wraps the panel error in LocksStatusResult.Error.
 */
package domain.core

import app.repository.LocksRepository
import app.repository.LocksStatusResult
import app.repository.PanelService as PanelRepository
import result.ApiResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class GetLocksStatusUseCase(
    private val panelRepository: PanelRepository,
    private val locksRepository: LocksRepository,
    private val dispatcher: CoroutineDispatcher,
) {

    suspend operator fun invoke() = withContext(dispatcher) {
        // first() throws NoSuchElementException if the flow completes empty, unlike the
        // firstOrNull used by the other panel use cases.
        when (val apiResult = panelRepository.dataSource.panelFlow.first()) {
            is ApiResult.Success -> {
                locksRepository.getLocksStatuses(apiResult.value.panelId)
            }
            is ApiResult.Failure -> {
                ApiResult.Failure(LocksStatusResult.Error(apiResult.error))
            }
        }
    }
}
