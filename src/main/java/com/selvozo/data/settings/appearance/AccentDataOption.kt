package com.selvozo.data.settings.appearance

/**
 * The accent colour as the appearance settings store it, by constant name.
 */
enum class AccentDataOption {
    BLACK,
    BLUE,
    GREEN,
    RED,
    YELLOW
}
