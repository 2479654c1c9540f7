package errors

import arming.pin.ArmingState
import arming.pin.PinFailure
import com.selvozo.crow.pin.presentation.model.PinEvent
import com.selvozo.models.arming.ArmingEvent
import com.selvozo.models.error.ApiError
import com.selvozo.models.error.PanelError

/**
 * Maps the PIN screen's arming choice to the arming request's event, and a failed panel request
 * to the state the PIN screen shows: a rejected code is a wrong PIN.
 */
object PanelErrorMapper {

    fun toArmingEvent(arming: PinEvent.Arming): ArmingEvent = when (arming) {
        PinEvent.Arming.Arm -> ArmingEvent.Arm
        PinEvent.Arming.ArmPartial -> ArmingEvent.ArmPartial
        PinEvent.Arming.Disarm -> ArmingEvent.Disarm
    }

    /** The PIN screen's arming choice for an arming request's event (toArmingEvent's inverse). */
    fun toPinEvent(event: ArmingEvent): PinEvent.Arming = when (event) {
        ArmingEvent.Arm -> PinEvent.Arming.Arm
        ArmingEvent.ArmPartial -> PinEvent.Arming.ArmPartial
        ArmingEvent.Disarm -> PinEvent.Arming.Disarm
    }

    fun toArmingState(error: PanelError): ArmingState = ArmingState.Failure(
        when (error) {
            is PanelError.InvalidPanelCode -> PinFailure.WrongPin
            is ApiError.ConnectionProblem -> PinFailure.ConnectionProblem
            else -> PinFailure.Unknown
        }
    )
}
