/*
 * Holds a time-slot booking for a panel under capitalised JSON keys; PanelId, EndDate and
 * StartDate are required, while Id and both Prom fields may be null.
 */
package com.selvozo.data.dto.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookTimeSlotDto(

    @Json(name = "PanelId")
    val panelId: String,

    @Json(name = "Id")
    val id: String?,

    @Json(name = "EndDate")
    val endDate: String,

    @Json(name = "StartDate")
    val startDate: String,

    @Json(name = "PromBandField")
    val promBandField: String?,

    @Json(name = "PromTypeField")
    val promTypeField: String?

)
