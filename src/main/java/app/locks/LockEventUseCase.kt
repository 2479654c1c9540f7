/*
 * Holds the lock and unlock dependencies and turns a Params request into a locking call.
 * LockEventInvoke receives this use case and reads its dependencies from it.
 */
package app.locks

import com.selvozo.models.LockingEvent
import com.selvozo.models.error.PanelError
import result.ApiResult
import kotlinx.coroutines.CoroutineDispatcher

class LockEventUseCase(
    val lockUseCase: LockUseCase,
    val unlockUseCase: LockDependencies,
    val dispatcher: CoroutineDispatcher,
) {
    /** Locks or unlocks as [params] say; the result is the panel service's. */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(params: Params): ApiResult<PanelError, Unit> =
        LockEventInvoke(params, this)() as ApiResult<PanelError, Unit>

    /**
     * One request: the event's serial selects the lock, and panelId and pin are passed to the
     * panel service.
     */
    data class Params(
        val panelId: String,
        val pin: String,
        val lockingEvent: LockingEvent,
    )
}
