package com.selvozo.models

/**
 * A door lock of a panel. [status] holds a [LockStatus.value]; [time] is when it last changed.
 */
data class Lock(
    val serial: String? = null,
    val label: String? = null,
    val status: String? = null,
    val time: String? = null,
    val soundLevel: SoundLevel? = null,
    val autoLockEnabled: Boolean? = null,
    val tamperAlert: Boolean? = null,
    val pinCode: String? = null,
) {
    val isLocked: Boolean
        get() = status == LockStatus.Locked.value

    val isUnlocked: Boolean
        get() = status == LockStatus.Unlocked.value
}
