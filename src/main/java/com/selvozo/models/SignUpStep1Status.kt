package com.selvozo.models

import com.squareup.moshi.Json

/**
 * Answer to the first sign-up step: the country of the customer found.
 */
data class SignUpStep1Status(
    @Json(name = "CountryCode") val countryCode: String? = null,
)
