package com.selvozo.ui.keytags.screens.startpairing

/**
 * Where the key tag stands in the pairing animation: held to the keypad (Top) or away (Bottom).
 */
enum class KeyTagPosition {
    Top,
    Bottom
}
