package com.selvozo.data.settings.appearance

/**
 * The theme as the appearance settings store it, by constant name.
 */
enum class ThemeDataOption {
    AUTO,
    LIGHT,
    DARK
}
