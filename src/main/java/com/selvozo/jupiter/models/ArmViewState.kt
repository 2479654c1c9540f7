/*
 * Enumerates arm states for views; PropertyPresentationModel defaults to UNKNOWN.
 */
package com.selvozo.jupiter.models

enum class ArmViewState {
    UNKNOWN,
    DISARMED,
    ARMED_PARTIAL,
    ARMED_TOTAL
}
