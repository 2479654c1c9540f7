package com.selvozo.trackingutils

/**
 * Represents values that can be used in the 'selected' property of a chime event.
 */
enum class ChimeEventSelectedValue(val eventValue: String) {
    NONE("none"),
    /**
     * Report eventValue, not the enum name: NONE sends lowercase "none".
     */
    CHIME_SOUND_KEY_1("CHIME_SOUND_KEY_1")
}
