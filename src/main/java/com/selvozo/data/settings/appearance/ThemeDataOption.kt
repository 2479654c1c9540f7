package com.selvozo.data.settings.appearance

/** Theme as the appearance settings store it, by name. */
enum class ThemeDataOption {
    AUTO,
    LIGHT,
    DARK
}
