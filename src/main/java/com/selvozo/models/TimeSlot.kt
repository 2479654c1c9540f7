package com.selvozo.models

/**
 * A time the installer can come: from [startDate] to [endDate], as the panel's server writes them;
 * [id] and the promotion fields go back with a booking (BookTimeSlotDto).
 */
data class TimeSlot(
    val startDate: String = "",
    val endDate: String = "",
    val id: String? = null,
    val promBandField: String? = null,
    val promTypeField: String? = null,
)
