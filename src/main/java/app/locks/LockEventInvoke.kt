/*
 * Runs one locking event on a coroutine context chosen by its type. A Lock event calls LockInvoke
 * on the lock use case's dispatcher, passing the event's serial with the panel id and pin from the
 * params. The result is typed Any, and LockEventUseCase casts it to ApiResult.
 */
package app.locks

import com.selvozo.models.LockingEvent
import kotlinx.coroutines.withContext

class LockEventInvoke(
    private val params: LockEventUseCase.Params,
    private val useCase: LockEventUseCase,
) {
    suspend operator fun invoke(): Any {
        return when (val event = params.lockingEvent) {
            is LockingEvent.Lock -> {
                // withContext suspends until the block finishes and returns the service call's
                // value as this branch's result.
                withContext(useCase.lockUseCase.dispatcher) {
                    LockInvoke(
                        useCase.lockUseCase,
                        params.panelId,
                        event.serial,
                        params.pin
                    )()
                }
            }
            is LockingEvent.Unlock -> {
                // Unlocking runs on the unlock dependencies' dispatcher.
                withContext(useCase.unlockUseCase.locksScope) {
                    UnlockCoroutine(
                        useCase.unlockUseCase,
                        params.panelId,
                        event.serial,
                        params.pin
                    )
                }
            }
        }
    }
}
