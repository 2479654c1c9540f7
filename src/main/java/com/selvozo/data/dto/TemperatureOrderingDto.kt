/*
 * No @Json names are given, so the JSON keys match the property names. orderType is required,
 * while both saved lists are nullable.
 */
package com.selvozo.data.dto

import com.selvozo.models.lanredex.FloorTemperatures
import com.selvozo.models.lanredex.RoomTemperatures
import com.squareup.moshi.JsonClass
import com.selvozo.models.OrderType

@JsonClass(generateAdapter = true)
data class TemperatureOrderingDto(
        val orderType: OrderType,
        val savedRooms: List<RoomTemperatures>?,
        val savedFloors: List<FloorTemperatures>?
)
