package com.selvozo.models

import com.squareup.moshi.Json

/**
 * What is installed on a panel: the kits and the extra products, with their costs, and the totals of both.
 */
data class Components(
    @Json(name = "Kits") val kits: List<Kit> = emptyList(),
    @Json(name = "Extras") val extras: List<Extra> = emptyList(),
    @Json(name = "MonthlyCost") val monthlyCost: String = "",
    @Json(name = "InstallationFee") val installationFee: String = "",
)
