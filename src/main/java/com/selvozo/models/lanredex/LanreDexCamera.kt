package com.selvozo.models.lanredex

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One photo camera of a room. serial names the camera in the snapshot calls.
 */
@Parcelize
data class LanreDexCamera(
    val serial: String = "",
    val label: String? = null,
    val isOnline: Boolean = true,
) : Parcelable
