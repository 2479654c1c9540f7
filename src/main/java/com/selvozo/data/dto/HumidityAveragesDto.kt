/*
 * Wraps the optional list of per-place humidity averages under the Averages key.
 */
package com.selvozo.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HumidityAveragesDto(
    @Json(name = "Averages") val averages: List<HumidityAverageDto>?
)
