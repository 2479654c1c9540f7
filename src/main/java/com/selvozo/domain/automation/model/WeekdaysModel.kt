/*
 * Holds seven on/off flags, Monday first, and classifies the week as every day, no day, weekends
 * only or workdays only.
 */
package com.selvozo.domain.automation.model

/**
 * Represents the days of the week in one data class.
 * Index 0 = Monday, Index 6 = Sunday.
 */
data class WeekdaysModel(
    val days: List<Boolean> = List(7) { true }
) {
    init {
        // Each check slices fixed indices, so any size but seven is rejected here with
        // IllegalArgumentException.
        require(days.size == 7) { "WeekdaysModel must have 7 days" }
    }

    fun isEveryDayActive(): Boolean {
        return days.fold(true) { allActive, day -> allActive && day }
    }

    fun isNoDaysActive(): Boolean {
        return days.fold(true) { noneActive, day -> noneActive && !day }
    }

    fun isWeekendActive(): Boolean {
        val hasWorkdays = days.slice(0..4).any { it }
        val hasWeekends = days.slice(5..6).all { it }
        // Saturday and Sunday on with all workdays off gives true; turning Friday on, or Sunday
        // off, gives false.
        return !hasWorkdays && hasWeekends
    }

    fun isWorkdayActive(): Boolean {
        val hasWorkdays = days.slice(0..4).all { it }
        val hasWeekends = days.slice(5..6).any { it }
        return hasWorkdays && !hasWeekends
    }

    companion object
}
