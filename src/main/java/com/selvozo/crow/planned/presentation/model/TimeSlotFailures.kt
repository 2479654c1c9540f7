package com.selvozo.crow.planned.presentation.model

import com.selvozo.crow.R

/** Why the time slot screen shows a message in place of its list; [resource] is the text. */
enum class TimeSlotFailures(val resource: Int) {
    ERROR_FETCHING(R.string.time_slots_error_fetching),
    ERROR_BOOKING(R.string.time_slots_error_booking),
}
