package com.selvozo.models.error

import e3.a_2

/**
 * Only a_3 values are remapped and b_2 values pass through unchanged. Non-HttpError values are
 * returned as they are, so ApiError must also be an EmailError.
 */
fun <T> a_2<ApiError, T>.mapLeftAsEmailError(): a_2<EmailError, T> {
    return when (this) {
        is a_2.b_2 -> a_2.b_2(a)
        is a_2.a_3 -> {
            val fError = when (val error = a) {
                is ApiError.HttpError -> {
                    // Only HTTP 400 is read as an already-verified email. Every other status code
                    // stays a plain HttpError.
                    if (error.code == 400) {
                        EmailError.EmailAlreadyVerified
                    } else {
                        error
                    }
                }

                else -> {
                    error
                }
            }
            a_2.a_3(fError)
        }
    }
}

fun <T> a_2<ApiError, T>.mapLeftAsSmsCodeError(): a_2<SmsCodeError, T> {
    return when (this) {
        is a_2.b_2 -> a_2.b_2(a)
        is a_2.a_3 -> {
            val fError = when (val error = a) {
                is ApiError.Forbidden -> {
                    // Keys are matched exactly and case-sensitively. Any Forbidden key not listed
                    // falls back to InvalidSmsCode, so new server keys never fail the mapping.
                    when (error.errorKey) {
                        "invalid_or_expired_pin",
                        "wrong_pincode",
                        "validation_code_is_not_valid",
                        -> SmsCodeError.InvalidSmsCode(error.stringId)

                        "to_many_attempts",
                        "sms_code_too_many_attempts",
                        "expire_date_of_validation_code_has_passed",
                        -> SmsCodeError.TooManyAttempts(error.stringId)

                        "email_not_verified" -> SmsCodeError.OperationNotPermitted(error.stringId)

                        else -> SmsCodeError.InvalidSmsCode(error.stringId)
                    }
                }

                else -> {
                    error
                }
            }
            a_2.a_3(fError)
        }
    }
}

/**
 * Every Forbidden error becomes InvalidPanelCode, whatever its key.
 */
fun <T> a_2<ApiError, T>.mapLeftPanelError(): a_2<PanelError, T> {
    return when (this) {
        is a_2.b_2 -> a_2.b_2(a)
        is a_2.a_3 -> {
            val fError = when (val error = a) {
                is ApiError.Forbidden -> PanelError.InvalidPanelCode(error.stringId)
                else -> error
            }
            a_2.a_3(fError)
        }
    }
}
