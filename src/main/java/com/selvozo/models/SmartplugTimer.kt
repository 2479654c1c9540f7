package com.selvozo.models

/**
 * One switching time of a smart plug: at [hour]:[minute] it is switched on ([on]) or off, on the
 * days whose flag is set.
 */
data class SmartplugTimer(
    var hour: Int = 0,
    var minute: Int = 0,
    var on: Boolean = false,
    var monday: Boolean = false,
    var tuesday: Boolean = false,
    var wednesday: Boolean = false,
    var thursday: Boolean = false,
    var friday: Boolean = false,
    var saturday: Boolean = false,
    var sunday: Boolean = false,
)
