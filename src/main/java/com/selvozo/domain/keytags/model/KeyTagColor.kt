package com.selvozo.domain.keytags.model

/**
 * Colour of a user's key tag, as the people and key tag screens show it; value is the colour's
 * name that the server takes when a tag is paired.
 */
enum class KeyTagColor(val value: String) {
    BLACK("Black"),
    BLUE("Blue"),
    GREEN("Green"),
    RED("Red"),
    YELLOW("Yellow")
}
