package com.selvozo.models.lanredex

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The door and window sensors of one room of a floor. index tells apart rooms of the same kind
 * on a floor; 0 leaves the room unnumbered.
 */
@Parcelize
data class RoomEntrances(
    val name: String? = null,
    val roomId: String? = null,
    val key: PlaceKey? = null,
    val floorKey: PlaceKey? = null,
    val index: Int = 0,
    val devices: List<EntranceDevice> = emptyList(),
) : Parcelable
