/*
 * Two appearance-setting actions, each carrying its chosen value: a theme option or an accent
 * option.
 */
package com.selvozo.crow.home.settings.appearance

import com.selvozo.crow.settings.model.AccentOption
import com.selvozo.crow.settings.model.ThemeOption

sealed class AppearanceAction {

    data class ChangeAppearance(val themeOption: ThemeOption) : AppearanceAction()
    data class ChangeAccent(val accentOption: AccentOption) : AppearanceAction()
}
