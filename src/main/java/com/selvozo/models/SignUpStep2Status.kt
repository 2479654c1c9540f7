package com.selvozo.models

import com.squareup.moshi.Json

/**
 * Answer to the second sign-up step, once the one-time code is accepted: the account's country,
 * name and e-mail address, and the address of the terms (EULA).
 */
data class SignUpStep2Status(
    @Json(name = "CountryCode") val countryCode: String? = null,
    @Json(name = "AccountName") val accountName: String? = null,
    @Json(name = "Email") val email: String? = null,
    @Json(name = "EulaUrl") val eulaUrl: String? = null,
)
