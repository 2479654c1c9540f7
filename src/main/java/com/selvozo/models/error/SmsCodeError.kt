/*
 * SMS code failures built by mapLeftAsSmsCodeError, each carrying the source error's nullable
 * stringId.
 */
package com.selvozo.models.error

sealed interface SmsCodeError {
    data class InvalidSmsCode(val stringId: Int?) : SmsCodeError
    data class OperationNotPermitted(val stringId: Int?) : SmsCodeError
    data class TooManyAttempts(val stringId: Int?) : SmsCodeError
}
