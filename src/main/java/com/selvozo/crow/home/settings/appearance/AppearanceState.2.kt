/*
 * Appearance state is either Idle, which carries no values, or Data, which holds a theme and an
 * accent together.
 */
package com.selvozo.crow.home.settings.appearance

import com.selvozo.crow.settings.model.AccentOption
import com.selvozo.crow.settings.model.ThemeOption

sealed class AppearanceState {

    object Idle : AppearanceState()

    data class Data(
        val theme: ThemeOption,
        val accent: AccentOption
    ) : AppearanceState()
}
