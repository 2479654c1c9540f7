/*
 * Reasons a save fails: invalid form fields or a rejected submission.
 */
package com.selvozo.crow.onboarding.questions

import com.selvozo.models.error.SmsCodeError

sealed class SaveError {
    data object InvalidData: SaveError()
    data class SaveFailed(val smsCodeError: SmsCodeError): SaveError()
}
