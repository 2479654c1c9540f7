package com.selvozo.models

/**
 * The last digits of the customer's phone number, which the user confirms an identity with.
 */
data class CustomerPhoneLastDigits(
    val digits: String,
)
