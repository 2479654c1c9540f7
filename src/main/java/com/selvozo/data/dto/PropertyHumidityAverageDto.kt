/*
 * Carries one average humidity reading, which is null when absent from the JSON.
 */
package com.selvozo.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PropertyHumidityAverageDto(@Json(name = "AverageHumidity") val humidity: Double?)
