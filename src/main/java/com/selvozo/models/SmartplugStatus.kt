package com.selvozo.models

/**
 * Whether a smart plug is on or off, or cannot be reached.
 */
enum class SmartplugStatus {
    ON,
    OFF,
    UNREACHABLE,
    UNKNOWN,
    ;

    fun isUnknown(): Boolean = this == UNKNOWN

    fun isUnreachable(): Boolean = this == UNREACHABLE
}
