package com.selvozo.crow.home.daldenix

import androidx.lifecycle.viewModelScope
import com.selvozo.jupiter.models.ArmViewState
import com.selvozo.models.ArmStatus
import com.selvozo.models.arming.ArmingEvent
import home.viewmodel.UpdatePanelStatusAction
import kotlinx.coroutines.launch
import app.arming.bramenia.TryArmingEventAction

/**
 * Turns a chosen arm state into both a panel-status update and an arming attempt.
 */
internal class ArmStateHandler(
    private val fragment: DaldeNixFragment,
) : (ArmViewState) -> Unit {
    override fun invoke(armStatus: ArmViewState) {
        val armingEvent = when (armStatus) {
            ArmViewState.Unknown -> null
            ArmViewState.Disarmed -> ArmingEvent.Disarm
            ArmViewState.ArmedPartial -> ArmingEvent.ArmPartial
            ArmViewState.ArmedTotal -> ArmingEvent.Arm
        }

        // Unknown yields no event, so neither the panel status nor arming is touched.
        if (armingEvent != null) {
            val panelStatus = when (armStatus) {
                ArmViewState.Unknown -> ArmStatus.Unknown
                ArmViewState.Disarmed -> ArmStatus.Disarmed
                ArmViewState.ArmedPartial -> ArmStatus.ArmedPartial
                ArmViewState.ArmedTotal -> ArmStatus.ArmedTotal
            }
            val automationViewModel = fragment.automationViewModel
            // These are two separate launches in each view model's own scope. They outlive the
            // fragment, and neither waits for the other.
            automationViewModel.viewModelScope.launch {
                UpdatePanelStatusAction(automationViewModel, panelStatus)
            }
            val armingViewModel = fragment.armingViewModel
            armingViewModel.viewModelScope.launch {
                TryArmingEventAction(armingViewModel, armingEvent)
            }
        }
    }
}
