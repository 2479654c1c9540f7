package com.selvozo.models

import com.squareup.moshi.Json

/**
 * An extra product on a panel: how many there are and what they cost.
 */
data class Extra(
    @Json(name = "Name") val name: String = "",
    @Json(name = "Count") val count: Int = 0,
    @Json(name = "MonthlyCost") val monthlyCost: String = "",
    @Json(name = "InstallationFee") val installationFee: String = "",
)
