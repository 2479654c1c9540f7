package com.selvozo.models

/**
 * State of a door lock; [value] is the text the backend uses in [Lock.status].
 */
enum class LockStatus(val value: String) {
    Locked("Locked"),
    Unlocked("Unlocked"),
    Unknown("Unknown"),
}
