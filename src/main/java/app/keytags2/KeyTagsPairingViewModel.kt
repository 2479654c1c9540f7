/*
 * Drives the key tag pairing flow for one person by turning UI actions into KeyTagsPairingUiState
 * updates and tracking events. The state lives in one Compose state holder, which is read and
 * replaced through getState and setState. Choosing a color makes pairing ready. Starting it sets
 * InProgress and sends the start request, then shows PairingAnimation and checks the pairing in a
 * second coroutine, or shows PairingError on failure. Cancelling, or closing the error dialog,
 * returns to Initial, which makes a request still in flight discard its result.
 */
package app.keytags2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dashboard.TrackingCallback
import app.keytags.CheckKeyTagContinuation
import app.keytags.CheckKeyTagUseCase
import app.keytags.repository.KeyTagRepository
import result.ApiResult
import com.selvozo.data.keytags.model.StartPairingBodyDto
import com.selvozo.models.Login
import com.selvozo.trackingutils.KeytagEvent
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch

internal class KeyTagsPairingViewModel @AssistedInject constructor(
    @Assisted personId: String,
    private val keyTagRepository: KeyTagRepository,
    private val pairingRepository: CheckKeyTagUseCase,
    private val login: Login,
    private val trackingUtil: TrackingCallback,
) : ViewModel() {

    /**
     * Starts at Initial with no color. personId does not change, because every update copies the
     * current state and keeps it.
     */
    private val uiState = mutableStateOf(
        KeyTagsPairingUiState(
            personId = personId,
            selectedColor = null,
            currentStep = KeyTagsPairingStep.Initial,
        ),
    )

    /**
     * Lets Dagger take personId at creation while it injects the repositories, login and tracker.
     */
    @AssistedFactory
    interface Factory {
        fun create(personId: String): KeyTagsPairingViewModel
    }

    /**
     * Sends the start event once for each view model instance.
     */
    init {
        trackingUtil.onTrackingUpdate(KeytagEvent.KeytagStartEvent)
    }

    fun onUiAction(uiAction: KeyTagsPairingUiAction) {
        when (uiAction) {
            is KeyTagsPairingUiAction.ReadyToStartPairing -> {
                trackingUtil.onTrackingUpdate(KeytagEvent.KeytagSelectColorEvent)

                val keyTagColor = uiAction.keyTagColor

                setState(
                    getState().copy(
                        selectedColor = keyTagColor,
                        currentStep = KeyTagsPairingStep.ReadyToStartPairing,
                    ),
                )
            }

            is KeyTagsPairingUiAction.StartPairing -> {
                trackingUtil.onTrackingUpdate(KeytagEvent.KeytagSetToPairModeEvent)

                val state = getState()
                // With no selected color, or a color whose value is null, pairing does not start,
                // although the tracking event above was already sent.
                val keyTagColor = state.selectedColor ?: return
                val colorString = keyTagColor.value ?: return

                setState(getState().copy(currentStep = KeyTagsPairingStep.InProgress))

                val personId = getState().personId

                viewModelScope.launch {
                    // Only start if pairing is still in progress
                    if (getState().currentStep != KeyTagsPairingStep.InProgress) {
                        return@launch
                    }

                    // The resulting step is applied to the current state, and only while pairing
                    // is still in progress once the request returns.
                    val loginId = login.panelId

                    val result = keyTagRepository.startPairing(
                        loginId,
                        StartPairingBodyDto(personId, colorString),
                    )
                    // A CancelPairing or CloseErrorDialog during the request sets the step to
                    // Initial, so the result is dropped here.
                    if (getState().currentStep != KeyTagsPairingStep.InProgress) {
                        return@launch
                    }

                    val currentStep = when (result) {
                        is ApiResult.Failure -> KeyTagsPairingStep.PairingError
                        is ApiResult.Success -> {
                            // Checks the pairing in a separate coroutine while the outer one shows
                            // PairingAnimation. Its write sets Success when status.paired is true
                            // and Error otherwise, whatever step is current at that point.
                            viewModelScope.launch {
                                val status = CheckKeyTagContinuation(pairingRepository, personId)

                                setState(
                                    getState().copy(
                                        currentStep = if (status.paired) {
                                            KeyTagsPairingStep.Success
                                        } else {
                                            KeyTagsPairingStep.Error
                                        },
                                    ),
                                )
                            }

                            KeyTagsPairingStep.PairingAnimation
                        }
                    }

                    // Applies PairingError, or PairingAnimation after a successful request.
                    setState(getState().copy(currentStep = currentStep))
                }
            }

            // Returns to Initial but keeps selectedColor. For example, a chosen color is still in
            // the state after the error dialog is closed.
            KeyTagsPairingUiAction.CancelPairing,
            KeyTagsPairingUiAction.CloseErrorDialog,
            -> {
                setState(getState().copy(currentStep = KeyTagsPairingStep.Initial))
            }

            KeyTagsPairingUiAction.CancelAndClosing -> {
                trackingUtil.onTrackingUpdate(KeytagEvent.KeytagCancelEvent)
            }
        }
    }

    /**
     * Reads the Compose state, so composables that call this recompose when the state changes.
     */
    fun getState(): KeyTagsPairingUiState {
        return uiState.value
    }

    fun setState(state: KeyTagsPairingUiState) {
        uiState.value = state
    }
}
