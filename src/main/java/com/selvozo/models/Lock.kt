package com.selvozo.models

import com.squareup.moshi.Json
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A door lock of a panel. [status] holds a [LockStatus.value]; [time] is when it last changed.
 */
@Parcelize
data class Lock(
    @Json(name = "Serial") val serial: String? = null,
    @Json(name = "Label") val label: String? = null,
    @Json(name = "Status") val status: String? = null,
    @Json(name = "LastChanged") val time: String? = null,
    @Json(name = "SoundLevel") val soundLevel: SoundLevel? = null,
    @Json(name = "AutoLockEnabled") val autoLockEnabled: Boolean? = null,
    @Json(name = "TamperAlert") val tamperAlert: Boolean? = null,
    @Json(name = "PinCode") val pinCode: String? = null,
    @Json(name = "Id") val id: String? = null,
) : Parcelable {
    /** The state that [status] names, Unknown for any other text. */
    val lockStatus: LockStatus
        get() = LockStatus.entries.firstOrNull { it.value == status } ?: LockStatus.Unknown

    val isLocked: Boolean
        get() = status == LockStatus.Locked.value

    val isUnlocked: Boolean
        get() = status == LockStatus.Unlocked.value
}
