/*
 * Describes one average humidity reading tied to a named place, an index and a section; both place
 * keys fall back to PlaceKey.UNKNOWN when their JSON key is absent.
 */
package com.selvozo.data.dto

import com.selvozo.models.lanredex.PlaceKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HumidityAverageDto(
    @Json(name = "Name") val name: String?,
    @Json(name = "Key") val placeKey: PlaceKey? = PlaceKey.UNKNOWN,
    @Json(name = "Index") val placeIndex: Int?,
    @Json(name = "SectionKey") val sectionKey: PlaceKey? = PlaceKey.UNKNOWN,
    @Json(name = "AverageHumidity") val humidity: Double?
)
