package com.selvozo.models.people

/**
 * How many contacts of each group a panel needs (first) and allows (last).
 */
data class ContactLimits(
    val residents: IntRange,
    val neighbours: IntRange,
    val emergency: IntRange
)
