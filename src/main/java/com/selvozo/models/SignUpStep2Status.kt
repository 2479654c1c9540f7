package com.selvozo.models

import com.squareup.moshi.Json

/**
 * Answer to the second sign-up step, once the one-time code is accepted: the account's country,
 * name and e-mail address.
 */
data class SignUpStep2Status(
    @Json(name = "CountryCode") val countryCode: String? = null,
    @Json(name = "AccountName") val accountName: String? = null,
    @Json(name = "Email") val email: String? = null,
)
