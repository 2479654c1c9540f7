package com.selvozo.models

import com.squareup.moshi.Json

/**
 * Customer service links of the user's country: the help page, the phone number and the terms.
 */
data class Resources(
    @Json(name = "FaqUrl") val url: String? = null,
    @Json(name = "CustomerServicePhone") val phone: String? = null,
    @Json(name = "TermsUrl") val termsUrl: String? = null,
) {
    val faqUrl: String?
        get() = url

    val customerServicePhone: String?
        get() = phone
}
