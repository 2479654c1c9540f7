package com.selvozo.models

import com.squareup.moshi.Json

/**
 * A temperature reading of one sensor of a panel.
 */
data class Temperature(
    @Json(name = "Label") val label: String? = null,
    @Json(name = "SerialNo") val serialNo: String? = null,
    @Json(name = "Temperature") val temperature: String? = null,
)
