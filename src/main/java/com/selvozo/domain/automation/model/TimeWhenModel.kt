/*
 * A rule's schedule: the time as a string, plus a WeekdaysModel.
 */
package com.selvozo.domain.automation.model

data class TimeWhenModel(
    val time: String,
    val weekdays: WeekdaysModel,
)
