/*
 * Immutable holder of an email, an optional resend error and a success flag.
 */
package com.selvozo.crow.emailverified.model

import com.selvozo.models.error.EmailError

data class EmailNotVerifiedPresentationData(
    val email: String = "",
    val resendError: EmailError? = null,
    val resendSuccess: Boolean = false,
)
