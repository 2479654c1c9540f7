package com.selvozo.trackingutils

/**
 * Represents on/off values that can be used in event properties.
 */
enum class OnOffEventParam(val state: String) {
    /**
     * Report state; it matches the constant name today but is the value sent.
     */
    ON("ON"),
    OFF("OFF")
}
