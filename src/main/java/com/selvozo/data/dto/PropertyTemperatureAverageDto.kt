/*
 * Carries one average temperature reading, which is null when absent from the JSON.
 */
package com.selvozo.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PropertyTemperatureAverageDto(@Json(name = "AverageTemperature") val temperature: Double?)
