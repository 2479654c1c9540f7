package com.selvozo.crow.home.settings.appearance

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvozo.crow.home.settings.appearance.AppearanceAction.ChangeAccent
import com.selvozo.crow.home.settings.appearance.AppearanceAction.ChangeAppearance
import com.selvozo.crow.home.settings.appearance.AppearanceState.Idle
import com.selvozo.crow.home.settings.appearance.AppearanceState.ThemeAccentData
import com.selvozo.crow.settings.model.AccentOption
import com.selvozo.crow.settings.model.ThemeOption
import com.selvozo.data.settings.appearance.AccentDataOption
import com.selvozo.data.settings.appearance.ThemeDataOption
import dagger.hilt.android.lifecycle.HiltViewModel
import data.settings.appearance.SaveAccentContinuation
import data.settings.appearance.SaveThemeContinuation
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import usecases.GetAccentUseCase
import usecases.GetThemeUseCase
import usecases.SetAccentUseCase
import usecases.SetThemeUseCase

/**
 * A [ViewModel] for the appearance settings screen.
 *
 * This ViewModel manages the state of the selected theme and accent color,
 * and handles user actions to change these settings.
 */
@HiltViewModel
class AppearanceSettingsViewModel @Inject constructor(
    // Persists the selected theme.
    private val setTheme: SetThemeUseCase,
    // Provides the selected theme.
    getTheme: GetThemeUseCase,
    // Persists the selected accent color.
    private val setAccent: SetAccentUseCase,
    // Provides the selected accent color.
    getAccent: GetAccentUseCase
) : ViewModel() {

    /**
     * The current state of the UI, combining theme and accent color information.
     * This state is exposed as a [StateFlow] and used by the UI to render the appearance settings screen.
     */
    val state: StateFlow<AppearanceState> = combine(
        getTheme(),
        getAccent()
    ) { themeOption, accentOption ->
        ThemeAccentData(themeOption, accentOption)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = Idle
    )

    // A MutableSharedFlow to handle user actions.
    private val actionFlow = MutableSharedFlow<AppearanceAction>()

    /**
     * A function that can be called from the UI to send an action to the ViewModel.
     */
    val actions: (AppearanceAction) -> Unit = {
        viewModelScope.launch {
            // This MutableSharedFlow has no replay or buffer, so emit suspends until the collector
            // started in init has taken the action. An action emitted while no collector is
            // subscribed is dropped.
            actionFlow.emit(it)
        }
    }

    /**
     * This block must stay below actionFlow, because property initialisers and init blocks run in
     * declaration order. onEach handles actions one at a time: each DataStore edit suspends until
     * its write completes before the next action is taken, so quick selections are saved in the
     * order made.
     */
    init {
        // Process user actions.
        actionFlow.onEach { action ->
            when (action) {
                // If the user changes the appearance (theme).
                is ChangeAppearance -> {
                    // Map the app's ThemeOption to the ThemeDataOption used by the data layer.
                    val themeOption = when (action.themeOption) {
                        // As an expression over an enum, this when must be exhaustive, so a new
                        // ThemeOption fails to compile until it is mapped here.
                        ThemeOption.AUTO -> ThemeDataOption.AUTO
                        ThemeOption.LIGHT -> ThemeDataOption.LIGHT
                        ThemeOption.DARK -> ThemeDataOption.DARK
                    }
                    // Save the new theme to the data store.
                    setTheme.repository.appearanceDataSource.dataStore.edit(SaveThemeContinuation(themeOption))
                }
                // If the user changes the accent color.
                is ChangeAccent -> {
                    // Map the app's AccentOption to the AccentDataOption used by the data layer.
                    val accentOption = when (action.accentOption) {
                        // The same exhaustiveness rule applies to AccentOption: every new accent
                        // needs a data-layer counterpart here.
                        AccentOption.BLACK -> AccentDataOption.BLACK
                        AccentOption.BLUE -> AccentDataOption.BLUE
                        AccentOption.GREEN -> AccentDataOption.GREEN
                        AccentOption.RED -> AccentDataOption.RED
                        AccentOption.YELLOW -> AccentDataOption.YELLOW
                    }
                    // Save the new accent color to the data store.
                    setAccent.repository.appearanceDataSource.dataStore.edit(SaveAccentContinuation(accentOption))
                }
            }
        }.launchIn(viewModelScope)
    }
}
