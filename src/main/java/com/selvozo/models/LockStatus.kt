package com.selvozo.models

/**
 * Whether a door lock is locked; value is the status text the panel reports for it.
 */
enum class LockStatus(val value: String) {
    Locked("locked"),
    Unlocked("unlocked"),
    Unknown("unknown"),
}
