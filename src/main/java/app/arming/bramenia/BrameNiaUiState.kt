/*
 * Immutable snapshot of one panel's arming attempt, including whether the arming-code dialog must
 * be shown.
 */
package app.arming.bramenia

import arming.pin.ArmingState
import com.selvozo.models.arming.ArmingEvent

internal data class BrameNiaUiState(
    val panelId: String = "",
    val codeLength: Int = 0,
    val armingEvent: ArmingEvent = ArmingEvent.Arm,
    val armingStatus: ArmingState = ArmingState.Idle,
    val triggerPinCodeDialog: Boolean = false,
)
