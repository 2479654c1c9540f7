/*
 * Sends a Lock event for the serial to the panel service with the given panel id and pin.
 */
package app.locks

import com.selvozo.models.LockingEvent

class LockInvoke(
    private val lockUseCase: LockUseCase,
    private val panelId: String,
    private val serial: String,
    private val pin: String,
) {
    suspend operator fun invoke(): Any {
        return lockUseCase.lockApi.setLockStatus(panelId, LockingEvent.Lock(serial), pin)
    }
}
