package com.selvozo.data.dto.plannedinstallation

import com.squareup.moshi.Json

/**
 * Books the installation in the time slot [id].
 */
data class TimeSlotBookRequest(
    @Json(name = "Id") val id: String,
)
