/*
 * Outcome of an SMS-code request: a plain success, or an error carrying its SmsCodeError.
 */
package com.selvozo.tc.ui.settings

import com.selvozo.models.error.SmsCodeError

sealed class SmsCodeResult {
    data object Success : SmsCodeResult()
    data class Error(val smsCodeError: SmsCodeError) : SmsCodeResult()
}
