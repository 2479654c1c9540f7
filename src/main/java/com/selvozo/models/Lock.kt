package com.selvozo.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A door lock of a panel. [status] holds a [LockStatus.value]; [time] is when it last changed.
 */
@Parcelize
data class Lock(
    val serial: String? = null,
    val label: String? = null,
    val status: String? = null,
    val time: String? = null,
    val soundLevel: SoundLevel? = null,
    val autoLockEnabled: Boolean? = null,
    val tamperAlert: Boolean? = null,
    val pinCode: String? = null,
    val id: String? = null,
) : Parcelable {
    /** The state that [status] names, Unknown for any other text. */
    val lockStatus: LockStatus
        get() = LockStatus.entries.firstOrNull { it.value == status } ?: LockStatus.Unknown

    val isLocked: Boolean
        get() = status == LockStatus.Locked.value

    val isUnlocked: Boolean
        get() = status == LockStatus.Unlocked.value
}
