package com.selvozo.crow.planned.presentation.model

/**
 * A time slot as the time slot list shows it: the raw start and end beside their formatted date
 * and hours, and whether the user has picked it.
 */
data class TimeSlot(
    val slotId: String?,
    val panelId: String,
    val promBandField: String?,
    val promTypeField: String?,
    val start: String?,
    val startPresentationDate: String?,
    val startPresentationHour: String?,
    val endPresentationHour: String?,
    val end: String?,
    val selected: Boolean,
)
