package com.selvozo.models

/**
 * Arming state of a panel or of its annex.
 */
enum class ArmStatus {
    ArmedTotal,
    ArmedPartial,
    Disarmed,
    Unknown,
}
