package com.selvozo.models.lanredex

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The photo cameras of one room of a floor.
 */
@Parcelize
data class RoomCameras(
    val name: String? = null,
    val roomId: String? = null,
    val key: PlaceKey = PlaceKey.UNKNOWN,
    val index: Int = 0,
    val components: List<LanreDexCamera> = emptyList(),
) : Parcelable
