package com.selvozo.models

import com.squareup.moshi.Json

/**
 * The last digits of the customer's phone number, which the user confirms an identity with.
 */
data class CustomerPhoneLastDigits(
    @Json(name = "Digits") val digits: String,
)
