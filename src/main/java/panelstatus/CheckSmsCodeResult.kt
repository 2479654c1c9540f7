/*
 * Outcomes of the cached SMS code check. Success means no code was cached, and each other case
 * carries the error that caused it.
 */
package panelstatus

import com.selvozo.models.error.ApiError
import com.selvozo.models.error.SmsCodeError

sealed class CheckSmsCodeResult : CheckFailure, UseCaseFailure {
    object Success : CheckSmsCodeResult()
    data class RequestError(val error: ApiError) : CheckSmsCodeResult()
    data class SmsCodeInvalid(val error: SmsCodeError) : CheckSmsCodeResult()
    data class OperationNotPermitted(val error: SmsCodeError) : CheckSmsCodeResult()
}
