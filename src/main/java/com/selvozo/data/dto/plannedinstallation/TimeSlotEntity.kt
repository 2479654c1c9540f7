package com.selvozo.data.dto.plannedinstallation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A time slot that the installation of a property can be booked in.
 */
@JsonClass(generateAdapter = true)
data class TimeSlotEntity(
    @Json(name = "Id") val id: String? = null,
    @Json(name = "PromBandField") val promBandField: String? = null,
    @Json(name = "PromTypeField") val promTypeField: String? = null,
    @Json(name = "StartDate") val startDate: String = "",
    @Json(name = "EndDate") val endDate: String = "",
)
