/*
 * Pairs each lock state with a string, read through value.
 */
package com.selvozo.jupiter.models.liveapp

enum class JupiterLockStatus(val value: String) {
    Locked("lock"),
    Unlocked("unlock"),
    Unknown("")
}
