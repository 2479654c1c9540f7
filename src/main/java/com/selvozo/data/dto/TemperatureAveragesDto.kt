/*
 * Wraps the Averages array of place temperature averages; the list may be null.
 */
package com.selvozo.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TemperatureAveragesDto(
    @Json(name = "Averages") val averages: List<TemperatureAverageDto>?
)
