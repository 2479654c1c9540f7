package com.selvozo.crow.home.settings.appearance

import com.selvozo.crow.settings.model.AccentOption
import com.selvozo.crow.settings.model.ThemeOption

/**
 * Represents the state of the appearance settings.
 * This sealed interface defines the different possible states of the UI for the appearance screen.
 */
sealed interface AppearanceState {
    /**
     * The initial, idle state when no data is available.
     */
    object Idle : AppearanceState

    /**
     * The state representing the current appearance settings.
     * @param theme The currently selected [ThemeOption].
     * @param accent The currently selected [AccentOption].
     */
    data class ThemeAccentData(
        val theme: ThemeOption,
        val accent: AccentOption
    ) : AppearanceState
}
