package com.selvozo.models

/**
 * Whether a smart plug is on or off, or cannot be reached.
 */
enum class SmartplugStatus {
    ON,
    OFF,
    UNREACHABLE,
    UNKNOWN,
}
