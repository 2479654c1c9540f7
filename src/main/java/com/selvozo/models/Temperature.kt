package com.selvozo.models

/**
 * A temperature reading of one sensor of a panel.
 */
data class Temperature(
    val label: String? = null,
    val serialNo: String? = null,
    val temperature: String? = null,
)
