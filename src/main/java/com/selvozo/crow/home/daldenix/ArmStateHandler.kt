package com.selvozo.crow.home.daldenix

import androidx.lifecycle.viewModelScope
import com.selvozo.jupiter.models.ArmViewState
import com.selvozo.models.ArmStatus
import com.selvozo.models.arming.ArmingEvent
import kotlinx.coroutines.launch

/**
 * Turns a chosen arm state into both a panel-status update and an arming attempt.
 */
internal class ArmStateHandler(
    private val fragment: DaldeNixFragment,
) : (ArmViewState) -> Unit {
    override fun invoke(armStatus: ArmViewState) {
        val armingEvent = when (armStatus) {
            ArmViewState.UNKNOWN -> null
            ArmViewState.DISARMED -> ArmingEvent.Disarm
            ArmViewState.ARMED_PARTIAL -> ArmingEvent.ArmPartial
            ArmViewState.ARMED_TOTAL -> ArmingEvent.Arm
        }

        // Unknown yields no event, so neither the panel status nor arming is touched.
        if (armingEvent != null) {
            val panelStatus = when (armStatus) {
                ArmViewState.UNKNOWN -> ArmStatus.Unknown
                ArmViewState.DISARMED -> ArmStatus.Disarmed
                ArmViewState.ARMED_PARTIAL -> ArmStatus.ArmedPartial
                ArmViewState.ARMED_TOTAL -> ArmStatus.ArmedTotal
            }
            val automationViewModel = fragment.automationViewModel
            // The status goes out in the home view model's own scope and the arming attempt in the
            // arming view model's. They outlive the fragment, and neither waits for the other.
            automationViewModel.viewModelScope.launch {
                automationViewModel.refreshChannel.send(panelStatus)
            }
            val armingViewModel = fragment.armingViewModel
            armingViewModel.tryArmingEvent(armingEvent)
        }
    }
}
