package com.selvozo.crow.home.settings.appearance

import com.selvozo.crow.settings.model.AccentOption
import com.selvozo.crow.settings.model.ThemeOption

/**
 * Represents an action that a user can perform in the appearance settings.
 * This sealed interface defines the different types of user interactions that can occur.
 */
sealed interface AppearanceAction {
    /**
     * The action to change the appearance theme.
     *
     * @param themeOption The new [ThemeOption] to be applied.
     */
    data class ChangeAppearance(val themeOption: ThemeOption) : AppearanceAction

    /**
     * The action to change the accent color.
     *
     * @param accentOption The new [AccentOption] to be applied.
     */
    data class ChangeAccent(val accentOption: AccentOption) : AppearanceAction
}
