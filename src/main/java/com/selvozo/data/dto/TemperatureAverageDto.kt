/*
 * Holds one place's average temperature from JSON. An absent Key or SectionKey defaults to
 * PlaceKey.UNKNOWN and an absent Id to null, while the other fields have no defaults.
 */
package com.selvozo.data.dto

import com.selvozo.models.lanredex.PlaceKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TemperatureAverageDto(
    @Json(name = "Name") val name: String?,
    @Json(name = "Key") val placeKey: PlaceKey? = PlaceKey.UNKNOWN,
    @Json(name = "Index") val placeIndex: Int?,
    @Json(name = "SectionKey")val sectionKey: PlaceKey? = PlaceKey.UNKNOWN,
    @Json(name = "AverageTemperature") val temperature: Double? ,
    @Json(name = "Id") val roomId: String? = null
)
