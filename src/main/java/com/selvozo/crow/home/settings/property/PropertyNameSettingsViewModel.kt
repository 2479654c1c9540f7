/*
 * Holds the edit state for renaming a panel and turns UI actions into state changes. Actions from
 * actionHandler pass through a shared flow to one collector started in init. That collector
 * validates names, compares them to the stored panel name and runs saves. A save pairs the panel
 * id with the current name, calls the rename use case and writes the outcome into saveState.
 */
package com.selvozo.crow.home.settings.property

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvozo.models.error.ApiError
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.panel.ChangePanelNameUseCase
import app.panel.LayoutNodeSet as SettingsFlow
import com.selvozo.crow.settings.model.SettingsModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result.ApiResult
import result.failure
import reflection.cache.ReviewPromptingCache
import app.settings.panel.PropertyNameEditState
import validation.NameError
import validation.ValidatedName

@Suppress("unused", "EXPERIMENTAL_API_USAGE")
class PropertyNameSettingsViewModel @AssistedInject constructor(
    @Assisted panelName: String,
    settingsFlow: SettingsFlow,
    private val panelRepository: ChangePanelNameUseCase,
    reviewPromptingCache: ReviewPromptingCache
) : ViewModel() {

    /**
     * Starts with the given name, no validation error, nothing changed and no save outcome.
     */
    private val mutableState = MutableStateFlow(PropertyNameEditState(panelName, null, false, null))
    val state = mutableState

    /**
     * Both flows cast each emitted panel to SettingsModel, so any other type throws in the
     * collecting coroutine; actions drops repeats of the same name.
     */
    private val panelIds = settingsFlow.observePanel().map { (it as SettingsModel).panelId }
    private val actions = settingsFlow.observePanel().map { (it as SettingsModel).panelName }.distinctUntilChanged()

    init {
        // Created but never read
        MutableStateFlow<Any?>(null)
        MutableStateFlow(false)
        reviewPromptingCache.promptGooglePlayReview()
    }

    private val actionFlow = MutableSharedFlow<PropertyAction>()

    init {
        // Actions are collected one at a time, in the order they are emitted.
        actionFlow.map { action ->
            when (action) {
                is PropertyAction.Name -> {
                    mutableState.update {
                        val name = action.name
                        val checked = if (!name.isNullOrBlank()) {
                            // A 20-character name passes and a 21-character one is invalid; null
                            // or blank input gives the empty error instead.
                            if (name.length > 20) {
                                failure(NameError.Invalid(name))
                            } else {
                                ApiResult.Success(ValidatedName(name))
                            }
                        } else {
                            failure(NameError.Empty)
                        }
                        val validation = when (checked) {
                            is ApiResult.Success -> null
                            is ApiResult.Failure -> checked.error
                        }
                        val trimmed = name.trim()
                        // Waits for the first stored name. With stored "Home", typing " Home "
                        // keeps the typed text but reports no change, since only the trimmed value
                        // is compared.
                        val current = actions.firstOrNull()
                        it.copy(
                            name = name, validation = validation,
                            hasChanged = trimmed != current
                        )
                    }
                }
                // Loading shows at once, and the rename runs in its own coroutine so the action
                // collector is not held up by the call.
                PropertyAction.Save -> {
                    mutableState.update { current ->
                        current.copy(saveState = PropertyResult.LoadingResult)
                    }
                    viewModelScope.launch {
                        // Pairs the first panel id with the current name; if the panel flow ends
                        // without emitting, the result is the "No Panel set" failure.
                        val saved = combineTransform(
                            panelIds,
                            mutableState.asStateFlow()
                        ) { panelId, nameEditState -> emit(panelId to nameEditState.name) }
                            .firstOrNull()
                            ?.let { panelRepository.changePanelName(it.first, it.second) }
                            ?: ApiResult.Failure(ApiError.Unknown("No Panel set"))
                        when (saved) {
                            is ApiResult.Success -> mutableState.update {
                                // On success the entered name stays and hasChanged is cleared.
                                it.copy(hasChanged = false, saveState = PropertyResult.SuccessResult)
                            }
                            is ApiResult.Failure -> mutableState.update {
                                it.copy(saveState = PropertyResult.Failed(saved.error))
                            }
                        }
                    }
                }

                // Clears only the save outcome, leaving name and validation as they are.
                PropertyAction.CancelAction -> {
                    mutableState.update { current ->
                        current.copy(saveState = null)
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Launches a coroutine per call so callers never suspend while the shared flow waits for its
     * collector.
     */
    val actionHandler: (PropertyAction) -> Unit = { action ->
        viewModelScope.launch { actionFlow.emit(action) }
    }

    /**
     * Dagger supplies the injected dependencies; callers pass only the panel name.
     */
    @AssistedFactory
    interface PropertyNameViewModelCreator {
        fun create(panelName: String): PropertyNameSettingsViewModel
    }
}
