package com.selvozo.models.lanredex

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One door or window sensor: whether it is closed, how it is mounted (mountIndex tells apart
 * several doors or windows of one room), its battery and its chime. serial names the device
 * in the chime settings call.
 */
@Parcelize
data class EntranceDevice(
    val id: String? = null,
    val name: String? = null,
    val type: EntranceType? = null,
    val closed: Boolean = true,
    val lowBattery: Boolean = false,
    val tampered: Boolean = false,
    val serial: String? = null,
    val lastChanged: String? = null,
    val batteryStatus: Int? = null,
    val mountType: MountType? = null,
    val mountIndex: Int? = null,
    val chime: Chime? = null,
) : Parcelable
