/*
 * Collects PIN digit entries from the UI through a shared flow, writes each digit into its slot
 * and, once every slot is filled, joins them into a code and sends an arm, partial arm, disarm,
 * lock or unlock request for the panel. The PinEvent given at construction decides both the
 * tracking event and which use case runs. The request runs in its own coroutine and publishes its
 * progress and result through effect. A failed request empties the slots so a new code can be
 * entered.
 */
package pin.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import result.ApiResult
import app.arming.ArmPanelEventUseCase
import com.selvozo.crow.pin.presentation.model.PinEvent
import com.selvozo.models.LockingEvent
import com.selvozo.trackingutils.ArmStatusEvent
import com.selvozo.trackingutils.LockToggleEvent
import com.selvozo.trackingutils.OnOffEventParam
import com.selvozo.trackingutils.TrackingEvent
import app.dashboard.ProtocolType
import app.dashboard.TrackingCallback
import errors.PanelErrorMapper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.locks.LockEventUseCase
import arming.pin.ArmingState
import arming.pin.Pin
import arming.pin.PinEntry
import arming.pin.PinState

class PinCodeViewModel(
    private val serialNumber: String,
    private val pinLength: Int,
    val event: PinEvent,
    private val armingUseCase: ArmPanelEventUseCase,
    private val lockingUseCase: LockEventUseCase,
    private val trackingUtil: TrackingCallback,
) : ViewModel() {

    /**
     * With no replay or buffer, emit waits until the collector started in init takes the entry,
     * and entries emitted before that collector subscribes are dropped.
     */
    private val actions = MutableSharedFlow<PinEntry>()
    /**
     * Starts with pinLength empty slots; for example, pinLength 4 gives four Pin(null) entries.
     */
    private val pinSlots = mutableStateOf(PinState(List(pinLength) { Pin(null) }))
    /**
     * UI-facing status: it starts at Idle, becomes InProgress when a request starts, then becomes
     * Success or the state mapped from the error.
     */
    val effect = mutableStateOf<ArmingState>(ArmingState.Idle)

    val pinState: PinState
        get() = pinSlots.value

    /**
     * Returns at once; the entry reaches the collector from a coroutine in viewModelScope.
     */
    val actionHandler: (PinEntry) -> Unit = { action ->
        viewModelScope.launch {
            actions.emit(action)
        }
    }

    init {
        actions
            .onEach { action ->
                when (action) {
                    is PinEntry.Digit -> {
                        // Only the slot whose position equals action.index is replaced. For
                        // example, with slots [5, _, _, _], a digit 7 at index 1 gives [5, 7, _,
                        // _], and an index outside the list changes no slot.
                        val newCodes = pinSlots.value.codes.mapIndexed { index, pin ->
                            if (index == action.index) {
                                Pin(action.digit)
                            } else {
                                pin
                            }
                        }
                        pinSlots.value = PinState(newCodes)

                        // Submit only once every slot holds a digit
                        if (pinSlots.value.codes.all { it.code.isNullOrBlank().not() }) {
                            // Digits are joined with no separator, so slots 1, 2, 3, 4 give
                            // "1234". The check runs after every Digit, so overwriting a slot
                            // while all slots are filled submits again.
                            val pinCode = pinSlots.value.codes.joinToString("") {
                                it.code.toString()
                            }

                            // Every arming case is tagged SasProtocol: Arm maps to TOTAL,
                            // ArmPartial to PARTIAL and Disarm to DISARM. For locking, Lock maps
                            // to ON and anything else to OFF.
                            val trackingEvent: TrackingEvent = when (event) {
                                is PinEvent.Arming -> {
                                    when (event) {
                                        PinEvent.Arming.Arm ->
                                            ArmStatusEvent(
                                                ArmStatusEvent.ArmStatus.TOTAL,
                                                ProtocolType.SasProtocol
                                            )

                                        PinEvent.Arming.ArmPartial ->
                                            ArmStatusEvent(
                                                ArmStatusEvent.ArmStatus.PARTIAL, ProtocolType.SasProtocol
                                            )

                                        PinEvent.Arming.Disarm -> ArmStatusEvent(
                                            ArmStatusEvent.ArmStatus.DISARM, ProtocolType.SasProtocol
                                        )

                                    }
                                }
                                is PinEvent.Locking -> {
                                    LockToggleEvent(
                                        panelType = ProtocolType.SasProtocol,
                                        newState = if (event is PinEvent.Locking.Lock) {
                                            OnOffEventParam.ON
                                        } else {
                                            OnOffEventParam.OFF
                                        }
                                    )
                                }
                            }
                            // Tracking is reported before the request is sent, so it is recorded
                            // whatever the request's outcome.
                            trackingUtil.onTrackingUpdate(trackingEvent)

                            // Launched separately so the collector is free to handle further
                            // entries while the request is in flight.
                            viewModelScope.launch {
                                when (event) {
                                    is PinEvent.Arming -> executeArmingEvent(
                                        serialNumber = serialNumber,
                                        pinCode = pinCode,
                                        arming = event
                                    )
                                    is PinEvent.Locking -> executeLockingEvent(
                                        serialNumber = serialNumber, pinCode = pinCode, locking = event
                                    )
                                }
                            }
                        }
                    }
                }
            }.launchIn(viewModelScope)
    }

    private suspend fun executeArmingEvent(
        serialNumber: String,
        pinCode: String,
        arming: PinEvent.Arming
    ) {
        // The same mapped arming event feeds both the in-progress state and the request
        // parameters.
        setEffect(ArmingState.InProgress.Arming(PanelErrorMapper.toArmingEvent(arming)))

        val result = armingUseCase(
            ArmPanelEventUseCase.ArmingEventParams(
                panelId = serialNumber,
                pinCode = pinCode,
                armingEvent = PanelErrorMapper.toArmingEvent(arming)
            )
        )

        // On success the entered digits are left in place; only a failure resets them.
        when (result) {
            is ApiResult.Failure -> {
                // Clear the entered digits so the user can try again
                pinSlots.value = PinState(List(pinLength) { Pin(null) })
                setEffect(PanelErrorMapper.toArmingState(result.error))
            }
            is ApiResult.Success -> {
                setEffect(ArmingState.Success)
            }
        }
    }

    private suspend fun executeLockingEvent(
        serialNumber: String,
        pinCode: String,
        locking: PinEvent.Locking
    ) {
        setEffect(ArmingState.InProgress.Locking)

        // The lock command carries locking.serial, which is separate from the panel's serialNumber
        // sent as panelId.
        val event = when (locking) {
            is PinEvent.Locking.Lock -> LockingEvent.Lock(locking.serial)
            is PinEvent.Locking.Unlock -> LockingEvent.Unlock(locking.serial)
        }

        val result = lockingUseCase(
            LockEventUseCase.Params(
                panelId = serialNumber,
                pin = pinCode,
                lockingEvent = event
            )
        )

        // Handled the same way as arming: a failure empties the slots and maps the error, and a
        // success sets Success.
        when (result) {
            is ApiResult.Failure -> {
                // Clear the entered digits so the user can try again
                pinSlots.value = PinState(List(pinLength) { Pin(null) })
                setEffect(PanelErrorMapper.toArmingState(result.error))
            }
            is ApiResult.Success -> {
                setEffect(ArmingState.Success)
            }
        }
    }

    private fun setEffect(state: ArmingState) {
        effect.value = state
    }
}
