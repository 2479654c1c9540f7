package app.locks

import app.repository.PanelService
import com.selvozo.models.LockingEvent
import com.selvozo.models.error.PanelError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import result.ApiResult

/**
 * Holds the panel service and the dispatcher that lock calls run on.
 */
class LockUseCase(
    val lockApi: PanelService,
    val dispatcher: CoroutineDispatcher,
) {
    /**
     * Sends a lock or unlock of the current panel's lock without a panel code (the live app's
     * quick lock).
     */
    suspend fun lock(event: LockingEvent): ApiResult<PanelError, Unit> = withContext(dispatcher) {
        lockApi.setLockStatus(lockApi.dataSource.panelsFlow.first(), event, "")
    }
}
