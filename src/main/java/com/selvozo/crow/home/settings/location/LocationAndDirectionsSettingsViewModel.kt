package com.selvozo.crow.home.settings.location

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.panel.ChangeDirectionsUseCase
import app.panel.DirectionsPanelLambda
import app.panel.PanelRepositoryAdapter
import app.repository.PanelService
import com.selvozo.models.Directions
import com.selvozo.models.error.SmsCodeError
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result.ApiResult
import validation.ValidationError

/**
 * The directions to the panel's property that the alarm centre reads: loaded once with the SMS
 * code the user confirmed ([smsCode], the screen's argument), edited, and sent with the same code.
 * [directionsLoader] holds the panel service and the settings repository the directions are read
 * from.
 */
class LocationAndDirectionsSettingsViewModel @AssistedInject constructor(
    @Assisted private val smsCode: String,
    private val changeDirectionsUseCase: ChangeDirectionsUseCase,
    private val directionsLoader: PanelRepositoryAdapter,
) : ViewModel() {

    @AssistedFactory
    interface ViewModelFactory {
        fun create(smsCode: String): LocationAndDirectionsSettingsViewModel
    }

    private val stateFlow = MutableStateFlow(LocationSettingsState())
    val state: StateFlow<LocationSettingsState> = stateFlow.asStateFlow()

    private val loadingFlow = MutableStateFlow(true)
    val loadingState: StateFlow<Boolean> = loadingFlow.asStateFlow()

    private val errorFlow = MutableStateFlow<SmsCodeError?>(null)
    val errorState: StateFlow<SmsCodeError?> = errorFlow.asStateFlow()

    /** The directions as last loaded or stored, to tell whether the typed text changed. */
    private var storedDirections = ""

    init {
        viewModelScope.launch {
            val panel = (directionsLoader.repository as PanelService).dataSource.panelFlow.first()
            when (val result = DirectionsPanelLambda(directionsLoader, smsCode).invokeSuspend(panel)) {
                is ApiResult.Success -> {
                    storedDirections = (result.value as Directions?)?.note.orEmpty()
                    stateFlow.value = LocationSettingsState(storedDirections, LocationState.Editing)
                }
                is ApiResult.Failure -> errorFlow.value = result.error as? SmsCodeError
            }
            loadingFlow.value = false
        }
    }

    fun onAction(action: LocationAction) {
        when (action) {
            is LocationAction.SetDirectionsAction -> stateFlow.update {
                it.copy(
                    directions = action.directions,
                    hasChanged = action.directions != storedDirections,
                    validation = validate(action.directions),
                )
            }
            LocationAction.MessageHandledAction -> errorFlow.value = null
            LocationAction.SaveAction -> save()
        }
    }

    private fun save() {
        val current = stateFlow.value
        // Nothing is sent while loading or sending, or when the text is unchanged or not valid.
        if (current.saveState == LocationState.Idle || !current.hasChanged || current.validation != null) return
        stateFlow.update { it.copy(saveState = LocationState.Idle) }
        loadingFlow.value = true
        viewModelScope.launch {
            when (val result = changeDirectionsUseCase.changeDirections(current.directions, smsCode)) {
                is ApiResult.Success -> {
                    storedDirections = current.directions
                    stateFlow.update { it.copy(saveState = LocationState.Saved, hasChanged = it.directions != storedDirections) }
                }
                is ApiResult.Failure -> {
                    errorFlow.value = result.error
                    stateFlow.update { it.copy(saveState = LocationState.Editing) }
                }
            }
            loadingFlow.value = false
        }
    }

    /** Blank directions are missing; more than [MAX_LENGTH] characters are not taken. */
    private fun validate(directions: String): List<ValidationError>? = when {
        directions.isBlank() -> listOf(ValidationError.Missing)
        directions.length > MAX_LENGTH -> listOf(ValidationError.Invalid)
        else -> null
    }

    private companion object {
        const val MAX_LENGTH = 250
    }
}
