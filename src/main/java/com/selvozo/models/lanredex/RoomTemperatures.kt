package com.selvozo.models.lanredex

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The temperatures of one room (place) of a floor: its sensors and their rounded average.
 * index tells apart rooms of the same kind on a floor; 0 leaves the room unnumbered.
 */
@Parcelize
data class RoomTemperatures(
    val name: String? = null,
    val roomId: String? = null,
    val key: PlaceKey? = null,
    val floorKey: PlaceKey? = null,
    val index: Int = 0,
    val components: List<TemperatureDevice> = emptyList(),
    val averageTemperature: Int? = null,
) : Parcelable
