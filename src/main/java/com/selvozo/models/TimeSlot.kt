package com.selvozo.models

/**
 * A time the installer can come: from [startDate] to [endDate], as the panel's server writes them.
 */
data class TimeSlot(
    val startDate: String? = null,
    val endDate: String? = null,
)
