/*
 * Holds three integer ranges that Moshi maps to and from JSON.
 */
package com.selvozo.data.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactsLimitsDto(
    val residents: IntRange,
    val neighbours: IntRange,
    val emergency: IntRange,
)
