/*
 * Screen state listing time slots; defaults start loading, unbooked and empty, and the confirm
 * flag must be passed.
 */
package com.selvozo.crow.planned.presentation.model

data class FreeTimeSlotModels(
    val timeSlots: List<TimeSlot> = listOf(),
    val isBooked: Boolean = false,
    val isLoading: Boolean = true,
    val contactNumber: String = "",
    val failure: TimeSlotFailures? = null,
    val confirmButtonEnabled: Boolean
)
