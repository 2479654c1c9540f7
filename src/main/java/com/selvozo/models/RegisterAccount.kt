package com.selvozo.models

/**
 * The account being registered, filled in step by step: customer number and phone (step 1), the
 * one-time code sent to the phone (step 2), then e-mail and password (step 3). The backend adds
 * the country code and the account name on the way.
 */
class RegisterAccount {
    var customerNumber: String? = null
    var phone: String? = null
    var countryCode: String? = null
    var oneTimeCode: String? = null
    var accountName: String? = null
    var email: String? = null
    var password: String? = null
}
