package com.selvozo.domain.keytags.model

/**
 * Colour of a user's key tag, as the people and key tag screens show it.
 */
enum class KeyTagColor {
    BLACK,
    BLUE,
    GREEN,
    RED,
    YELLOW
}
