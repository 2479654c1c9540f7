package com.selvozo.models

import com.squareup.moshi.Json

/**
 * Answer to the last sign-up step: the customer service number to show the new user.
 */
data class SignUpStep3Status(
    @Json(name = "CustomerServicePhone") val customerServicePhone: String? = null,
)
