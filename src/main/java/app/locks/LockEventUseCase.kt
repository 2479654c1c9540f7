package app.locks

import com.selvozo.models.LockingEvent
import kotlinx.coroutines.CoroutineDispatcher

class LockEventUseCase(
    val lockUseCase: LockUseCase,
    val unlockUseCase: LockDependencies,
    val dispatcher: CoroutineDispatcher,
) {
    /**
     * Inputs for one lock or unlock request on the given panel.
     */
    data class Params(
        val panelId: String,
        val pin: String,
        val lockingEvent: LockingEvent,
    )
}
