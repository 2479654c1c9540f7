/*
 * Causes of a failed save: invalid directions, or a returned SmsCodeError.
 */
package com.selvozo.crow.onboarding.directions

import com.selvozo.models.error.SmsCodeError

sealed class SaveError {
    data object InvalidData : SaveError()

    data class SaveFailed(val smsCodeError: SmsCodeError) : SaveError()
}
