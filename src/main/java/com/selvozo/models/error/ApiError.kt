/*
 * Extension functions turn the generic ApiError left side of an Either or ApiResult into
 * feature-specific errors for email, SMS code and panel flows, and leave success values untouched.
 * The Either versions do the matching. The ApiResult email and SMS versions fold the result into
 * an Either, reuse the Either mapping, and rebuild Success or Failure from it. Errors that match
 * no rule are passed on unchanged.
 */
package com.selvozo.models.error

import arrow.core.Either
import result.ApiResult

/**
 * Only Left values are remapped and Right values pass through unchanged. Non-HttpError values are
 * returned as they are, so ApiError must also be an EmailError.
 */
fun <T> Either<ApiError, T>.mapLeftAsEmailError(): Either<EmailError, T> {
    return when (this) {
        is Either.Right -> Either.Right(value)
        is Either.Left -> {
            // The smart-cast binding lets each branch read the fields of the concrete ApiError
            // subtype.
            val fError = when (val error = value) {
                is ApiError.HttpError -> {
                    // Only HTTP 400 is turned into EmailAlreadyVerified. For example, a 404
                    // HttpError stays the same HttpError object.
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
            // The mapped error is rewrapped, so the caller sees the narrower EmailError left type.
            Either.Left(fError)
        }
    }
}

/**
 * Forbidden errors are sorted by errorKey into SmsCodeError cases, and each case keeps the error's
 * stringId.
 */
fun <T> Either<ApiError, T>.mapLeftAsSmsCodeError(): Either<SmsCodeError, T> {
    return when (this) {
        is Either.Right -> Either.Right(value)
        is Either.Left -> {
            val fError = when (val error = value) {
                is ApiError.Forbidden -> {
                    // Keys must match exactly. Three keys give InvalidSmsCode, three give
                    // TooManyAttempts (the expired-code key among them), and "email_not_verified"
                    // gives OperationNotPermitted. Any other key, such as "foo", also falls back
                    // to InvalidSmsCode.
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
                    // Non-Forbidden errors pass through, so this branch's ApiError has to be
                    // usable as a SmsCodeError for the result type to hold.
                    error
                }
            }
            Either.Left(fError)
        }
    }
}

/**
 * Every Forbidden error becomes InvalidPanelCode whatever its errorKey, and other errors pass
 * through unchanged.
 */
fun <T> Either<ApiError, T>.mapLeftPanelError(): Either<PanelError, T> {
    return when (this) {
        is Either.Right -> Either.Right(value)
        is Either.Left -> {
            val fError = when (val error = value) {
                is ApiError.Forbidden -> PanelError.InvalidPanelCode(error.stringId)
                else -> error
            }
            Either.Left(fError)
        }
    }
}

/**
 * The same mapping for an ApiResult: every Forbidden error becomes InvalidPanelCode.
 */
fun <T> ApiResult<ApiError, T>.mapLeftPanelError(): ApiResult<PanelError, T> =
    mapError { error ->
        when (error) {
            is ApiError.Forbidden -> PanelError.InvalidPanelCode(error.stringId)
            else -> error
        }
    }

/**
 * The same mapping as the Either one, for an ApiResult.
 */
fun <T> ApiResult<ApiError, T>.mapLeftAsEmailError(): ApiResult<EmailError, T> =
    when (val mapped = fold<Either<ApiError, T>>({ Either.Left(it) }, { Either.Right(it) }).mapLeftAsEmailError()) {
        is Either.Left -> ApiResult.Failure(mapped.value)
        is Either.Right -> ApiResult.Success(mapped.value)
    }

/**
 * The same mapping as the Either one, for an ApiResult.
 */
fun <T> ApiResult<ApiError, T>.mapLeftAsSmsCodeError(): ApiResult<SmsCodeError, T> =
    when (val mapped = fold<Either<ApiError, T>>({ Either.Left(it) }, { Either.Right(it) }).mapLeftAsSmsCodeError()) {
        is Either.Left -> ApiResult.Failure(mapped.value)
        is Either.Right -> ApiResult.Success(mapped.value)
    }
