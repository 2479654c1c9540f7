/*
 * Holds a humidity ordering choice plus optional saved room and floor lists, serialized to and
 * from JSON through Moshi.
 */
package com.selvozo.models

import com.selvozo.models.lanredex.PlaceHumidityDTO
import com.selvozo.models.lanredex.SectionHumidityDTO
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HumidityOrderingDto(
    val orderType: OrderType,
    val savedRooms: List<PlaceHumidityDTO>?,
    val savedFloors: List<SectionHumidityDTO>?
)
