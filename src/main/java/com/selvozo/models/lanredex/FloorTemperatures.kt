package com.selvozo.models.lanredex

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The temperatures of one floor (section) of the property: its rooms and their rounded average.
 */
@Parcelize
data class FloorTemperatures(
    val name: String? = null,
    val key: PlaceKey? = null,
    val places: List<RoomTemperatures> = emptyList(),
    val averageTemperature: Int? = null,
) : Parcelable
