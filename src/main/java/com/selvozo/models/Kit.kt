/*
 * Describes a product kit with its components and cost strings, all defaulted to empty.
 */
package com.selvozo.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Kit(
    val name: String = "",
    val items: List<Component> = emptyList(),
    val monthlyCost: String = "",
    val installationFee: String = ""
)
