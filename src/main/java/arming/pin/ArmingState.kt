/*
 * Models an arming attempt: idle, in progress (locking, or arming with an event), success, or
 * failure with a PinFailure.
 */
package arming.pin

import com.selvozo.models.arming.ArmingEvent

sealed class ArmingState {
    data object Idle: ArmingState()
    sealed class InProgress : ArmingState() {
        data object Locking: InProgress()
        data class Arming(val armingEvent: ArmingEvent): InProgress()
    }
    data object Success: ArmingState()
    data class Failure(val failureReason: PinFailure) : ArmingState()
}
