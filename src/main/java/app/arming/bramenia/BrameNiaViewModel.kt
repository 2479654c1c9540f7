/*
 * Drives a single arming or disarming attempt for a panel and publishes its progress as UI state.
 * tryArmingEvent reads the panel's current arm status and drops a request that matches it.
 * Otherwise it records the panel id, code length, event and an in-progress status. An arm request
 * on a panel that permits it is sent to the arming use case with no code. Any other request raises
 * the pin-code dialog flag, and the dialog's outcome comes back through
 * updateLastPartitionLiveData. Every change goes through mutableUiState, which _uiState exposes
 * read-only.
 */
package app.arming.bramenia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.arming.ArmPanelEventUseCase
import errors.PanelErrorMapper
import arming.pin.ArmingState
import arming.pin.PinFailure
import app.zalvivio.ArmingResult
import app.flow.nonNullValues
import app.repository.PanelService as PanelRepository
import result.ApiResult
import com.selvozo.models.ArmStatus
import com.selvozo.models.arming.ArmingEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class BrameNiaViewModel(
    private val armingUseCase: ArmPanelEventUseCase,
    private val panelRepository: PanelRepository,
) : ViewModel() {

    /**
     * Single source of truth for the screen; every update uses update() so each copy starts from
     * the latest state.
     */
    internal val mutableUiState: MutableStateFlow<BrameNiaUiState> = MutableStateFlow(BrameNiaUiState())

    internal val _uiState: StateFlow<BrameNiaUiState> = mutableUiState.asStateFlow()

    private fun updateArmingStatus(status: ArmingState) {
        mutableUiState.update { state -> state.copy(armingStatus = status) }
    }

    /**
     * The arming-code dialog's result ends the attempt: a success or a failure becomes the arming
     * status, a cancel leaves it idle.
     */
    fun updateLastPartitionLiveData(result: ArmingResult) {
        // A dialog failure carries no reason here, so it becomes PinFailure.Unknown.
        updateArmingStatus(
            when (result) {
                ArmingResult.Success -> ArmingState.Success
                ArmingResult.Failure -> ArmingState.Failure(PinFailure.Unknown)
                ArmingResult.Cancelled -> ArmingState.Idle
            }
        )
    }

    fun tryArmingEvent(event: ArmingEvent) {
        viewModelScope.launch {
            val dataSource = panelRepository.dataSource
            // first() takes one status snapshot, so later status changes don't affect this
            // attempt.
            val panelStatus = dataSource.panelStatus.nonNullValues().first().status

            // Maps the status to the event that would have produced it. Unknown gives null, which
            // never equals an event, so the attempt proceeds. Example: ArmedPartial with
            // ArmPartial returns early, but ArmedPartial with Arm continues.
            val currentStatus = when (panelStatus) {
                ArmStatus.Disarmed -> ArmingEvent.Disarm
                ArmStatus.ArmedTotal -> ArmingEvent.Arm
                ArmStatus.ArmedPartial -> ArmingEvent.ArmPartial
                ArmStatus.Unknown -> null
            }
            // trying to arm while panel is already armed OR disarm while disarmed && vise versa is not allowed.
            if (currentStatus == event) return@launch

            val panelModel = dataSource.panelFlow.nonNullValues().first()
            mutableUiState.update { state ->
                state.copy(
                    panelId = dataSource.panelsFlow.first(),
                    codeLength = panelModel.panelCodeLength,
                    armingEvent = event,
                    armingStatus = ArmingState.InProgress.Arming(event),
                )
            }
            // Only arm events qualify. For example, Disarm is false whatever the panel flags, so
            // disarming always goes through the pin dialog.
            val canBrameNia = (event == ArmingEvent.Arm || event == ArmingEvent.ArmPartial) && panelModel.brameNiaEnabled && panelModel.canBrameNia
            if (!canBrameNia) {
                // armingStatus stays InProgress until updateLastPartitionLiveData reports the
                // dialog's result.
                mutableUiState.update { state -> state.copy(triggerPinCodeDialog = true) }
                return@launch
            }

            val panelId = dataSource.panelsFlow.first()
            // The outer coroutine ends after starting this one; the use-case call runs on its own
            // in viewModelScope.
            viewModelScope.launch {
                updateArmingStatus(ArmingState.InProgress.Arming(event))
                // The code-free path sends an empty pin code.
                val params = ArmPanelEventUseCase.ArmingEventParams(panelId = panelId, pinCode = "", armingEvent = event)
                val result = armingUseCase.invoke(params)
                // A failure's error is turned into an ArmingState by PanelErrorMapper; a success
                // becomes ArmingState.Success.
                when (result) {
                    is ApiResult.Failure -> updateArmingStatus(PanelErrorMapper.toArmingState(result.error))
                    is ApiResult.Success -> updateArmingStatus(ArmingState.Success)
                }
            }
        }
    }
}
