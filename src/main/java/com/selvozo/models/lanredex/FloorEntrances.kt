package com.selvozo.models.lanredex

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The rooms of one floor that hold door and window sensors.
 */
@Parcelize
data class FloorEntrances(
    val name: String? = null,
    val key: PlaceKey? = null,
    val rooms: List<RoomEntrances> = emptyList(),
) : Parcelable
