package com.selvozo.models.lanredex

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The rooms of one floor that hold photo cameras.
 */
@Parcelize
data class FloorCameras(
    val name: String? = null,
    val key: PlaceKey? = null,
    val rooms: List<RoomCameras> = emptyList(),
) : Parcelable
