/*
 * Holds one person's access record read from JSON: five required boolean flags under capitalized
 * keys, plus an optional list of feature access strings.
 */
package com.selvozo.data.dto.people

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccessDto(
    @Json(name = "IsLegalOwner") val isLegalOwner: Boolean,
    @Json(name = "IsSystemUser") val isSystemUser: Boolean,
    @Json(name = "IsAppUser") val isAppUser: Boolean,
    @Json(name = "IsAdminUser") val isAdminUser: Boolean,
    @Json(name = "IsChild") val isChild: Boolean,
    @Json(name = "FeatureAccesses") val featureAccesses: List<String>?,
)
