package repositories

import app.data.PlannedInstallationRepository
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import result.ApiResult

/**
 * Books the planned installation of a panel in one of its time slots (the graph builds it over
 * the planned installation repository and the IO dispatcher for the time slot screen).
 */
class RepositoryHolder(val repository: PlannedInstallationRepository, val dispatcher: CoroutineDispatcher) {
    suspend fun bookTimeSlot(panelId: String, slotId: String): ApiResult<ApiError, Unit> =
        withContext(dispatcher) { repository.bookTimeSlot(panelId, slotId) }
}
