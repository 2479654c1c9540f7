/*
 * When an automation rule fires: a time of day and one flag per weekday.
 */
package com.selvozo.data.automation.model

data class WhenDto(
    val time: String,
    val weekdays: WeekdaysDto,
)

data class WeekdaysDto(
    val monday: Boolean,
    val tuesday: Boolean,
    val wednesday: Boolean,
    val thursday: Boolean,
    val friday: Boolean,
    val saturday: Boolean,
    val sunday: Boolean,
)
