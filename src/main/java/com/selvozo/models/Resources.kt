package com.selvozo.models

/**
 * Customer service links of the user's country: the help page, the phone number and the terms.
 */
data class Resources(
    val url: String? = null,
    val phone: String? = null,
    val termsUrl: String? = null,
) {
    val faqUrl: String?
        get() = url

    val customerServicePhone: String?
        get() = phone
}
