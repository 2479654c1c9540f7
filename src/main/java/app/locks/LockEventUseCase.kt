package app.locks

import com.selvozo.models.LockingEvent
import kotlinx.coroutines.CoroutineDispatcher

class LockEventUseCase(
    val lockUseCase: LockUseCase,
    val unlockUseCase: LockDependencies,
    val dispatcher: CoroutineDispatcher,
) {
    /** Locks or unlocks as [params] say; the result is the panel service's. */
    suspend operator fun invoke(params: Params): Any = LockEventInvoke(params, this)()

    /**
     * Inputs for one lock or unlock request on the given panel.
     */
    data class Params(
        val panelId: String,
        val pin: String,
        val lockingEvent: LockingEvent,
    )
}
