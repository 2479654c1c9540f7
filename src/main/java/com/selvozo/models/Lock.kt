package com.selvozo.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A door lock of the panel and its settings. status is the status text the panel reports
 * (see LockStatus.value); pinCode and tamperAlert are only set when settings are saved.
 */
@Parcelize
data class Lock(
    val label: String? = null,
    val id: String? = null,
    val serial: String? = null,
    val status: String? = null,
    val soundLevel: SoundLevel? = null,
    val autoLockEnabled: Boolean = false,
    val lastChanged: String? = null,
    val pinCode: String? = null,
    val tamperAlert: Boolean? = null,
) : Parcelable {

    val lockStatus: LockStatus
        get() = LockStatus.entries.firstOrNull { it.value.equals(status, ignoreCase = true) } ?: LockStatus.Unknown

    val isLocked: Boolean
        get() = lockStatus == LockStatus.Locked

    val isUnlocked: Boolean
        get() = lockStatus == LockStatus.Unlocked
}
