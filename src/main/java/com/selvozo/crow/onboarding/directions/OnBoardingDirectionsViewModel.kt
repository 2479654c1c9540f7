/*
 * Holds the onboarding directions text, validates each edit, and saves it through the settings
 * repository when asked. UI events go in through actionHandler, which relays them into an internal
 * shared flow consumed by one coroutine started in init, so edits and saves are handled one at a
 * time. Edits update uiState, which feeds the directions LiveData and directionsValidation. A Save
 * reads the latest uiState, and its outcome is published on actions as a DirectionsResult.
 * isLoading is set true just before the repository call and set back to false after it returns.
 */
package com.selvozo.crow.onboarding.directions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import arrow.core.NonEmptyList
import arrow.core.leftNel
import eitherflow.validationErrors
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import livedata.combinedWith
import app.flow.nonNullValues
import app.repository.PanelService as PanelRepository
import result.ApiResult
import app.repository.SettingsRepository
import onboarding.directions.OnBoardingDirectionsUiState
import validation.DirectionsError
import validation.ValidDirections

internal class OnBoardingDirectionsViewModel(
    private val panelRepository: PanelRepository,
    private val settingsRepository: SettingsRepository
) : ViewModel() {

    /**
     * Starts valid but empty, so a Save before any edit emits EmptyDirections rather than calling
     * the repository.
     */
    private val uiState = MutableStateFlow(OnBoardingDirectionsUiState(Either.Right(ValidDirections(""))))
    val directions = uiState.asLiveData()
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val isBusy = isLoading.combinedWith(MutableLiveData(false)) { isLoadingBefore: Boolean?, isLoadingAfter: Boolean? ->
        isLoadingBefore!! || isLoadingAfter!!
    }

    val allowedLength = liveData {
        emit(250)
    }

    init {
        uiState.mapLatest { it.directions }.launchIn(viewModelScope)
    }

    val directionsValidation = uiState.mapLatest { it.directions }.validationErrors()

    /**
     * Has no replay, so results emitted while nothing collects actions are dropped.
     */
    private val actionChannel = MutableSharedFlow<DirectionsResult>()
    val actions = actionChannel

    val actionHandler: (OnBoardingDirectionsAction) -> Unit

    init {
        val actionsChannel = MutableSharedFlow<OnBoardingDirectionsAction>()
        viewModelScope.launch {
            // conflate lets actions that arrive while a previous one is still running, such as a
            // Save awaiting the network, collapse to the latest, so intermediate ones can be
            // skipped.
            actionsChannel.conflate().collect { action ->
                when (action) {
                    is OnBoardingDirectionsAction.Directions -> uiState.update { state ->
                        val text = action.value
                        // Length is counted in UTF-16 chars: 251 chars gives TooLong(251), while
                        // null, empty or whitespace-only text gives Blank.
                        val validated: Either<NonEmptyList<DirectionsError>, ValidDirections> =
                            if (text != null && !text.isBlank()) {
                                if (text.length > 250) {
                                    DirectionsError.TooLong(text.length).leftNel()
                                } else if (null == text) {
                                    DirectionsError.Invalid.leftNel()
                                } else {
                                    Either.Right(ValidDirections(text))
                                }
                            } else {
                                DirectionsError.Blank.leftNel()
                            }
                        val newDirections = when (validated) {
                            is Either.Right -> Either.Right(ValidDirections(validated.value.value))
                            is Either.Left -> {
                                // Blank input is accepted as empty directions rather than reported as an error
                                val errors = validated.value.filterNot { it == DirectionsError.Blank }
                                if (errors.isEmpty()) {
                                    Either.Right(ValidDirections(""))
                                } else {
                                    // errors is non-empty here, so its first element seeds a
                                    // NonEmptyList holding any remaining errors in order.
                                    Either.Left(NonEmptyList(errors[0], errors.drop(1)))
                                }
                            }
                        }
                        // Only directions changes; copy keeps every other field of the state.
                        state.copy(directions = newDirections)
                    }

                    is OnBoardingDirectionsAction.Save -> handleSave(action)
                    else -> {}
                }
            }
        }
        // Each call launches its own coroutine, so callers never suspend while the action is
        // handed to the collector.
        actionHandler = { action ->
            viewModelScope.launch { actionsChannel.emit(action) }
        }
    }

    /**
     * Uses whatever uiState holds when the Save is reached, so an edit processed just before it is
     * the text that gets saved.
     */
    private suspend fun handleSave(action: OnBoardingDirectionsAction.Save) {
        val directions = uiState.value.directions
        when (directions) {
            is Either.Right -> {
                val directionsText = directions.value.value
                if (directionsText.isEmpty()) {
                    actionChannel.emit(DirectionsResult.EmptyDirections)
                } else {
                    // Setting value needs the main thread, which viewModelScope's dispatcher
                    // provides.
                    isLoading.value = true
                    // Suspends until the panel flow yields a non-null panel, then submits its id
                    // with the SMS code and text.
                    submitSmsCode(
                        panelRepository.dataSource.panelFlow.nonNullValues().first().panelId,
                        action.smsCode,
                        directionsText
                    )
                    isLoading.value = false
                }
            }

            is Either.Left -> actionChannel.emit(DirectionsResult.Failed(SaveError.InvalidData))
        }
    }

    /**
     * Maps the repository result to exactly one DirectionsResult: Success, or Failed wrapping the
     * returned SmsCodeError.
     */
    private suspend fun submitSmsCode(panelId: String, smsCode: String, directions: String) {
        when (val result = settingsRepository.changeDirections(
            panelId,
            smsCode,
            directions,
        )) {
            is ApiResult.Success -> actionChannel.emit(DirectionsResult.Success)
            is ApiResult.Failure -> {
                actionChannel.emit(DirectionsResult.Failed(error = SaveError.SaveFailed(result.value)))
            }
        }
    }
}
