package com.selvozo.data.settings.appearance

/** Accent colour as the appearance settings store it, by name. */
enum class AccentDataOption {
    BLACK,
    BLUE,
    GREEN,
    RED,
    YELLOW
}
