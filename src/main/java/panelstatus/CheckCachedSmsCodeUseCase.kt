/*
 * Maps the settings repository's cached SMS code lookup to a use-case result. A cached code is
 * returned as Success, and each cache failure becomes a CheckSmsCodeResult wrapped in Failure.
 */
package panelstatus

import result.ApiResult
import com.selvozo.models.error.ApiError
import com.selvozo.models.error.SmsCodeError
import app.repository.SettingsRepository2
import app.repository.SmsCodeCacheState
import app.repository.ValidatedSmsCode

class CheckCachedSmsCodeUseCase(
    val repository: SettingsRepository2,
) {

    suspend fun checkCachedSmsCode(): ApiResult<CheckSmsCodeResult, ValidatedSmsCode> {
        return when (val cached = repository.submitPinCode()) {
            is ApiResult.Success -> ApiResult.Success(cached.value)
            is ApiResult.Failure -> {
                val error = cached.error
                val result = when (error) {
                    // Having no cached code is not treated as an error. It maps to
                    // CheckSmsCodeResult.Success, but still inside ApiResult.Failure, so callers
                    // must check for this case.
                    SmsCodeCacheState.NoCache -> {
                        CheckSmsCodeResult.Success
                    }
                    is SmsCodeCacheState.ErrorState -> when (val smsCodeError = error.error) {
                        is SmsCodeError.InvalidSmsCode, is SmsCodeError.TooManyAttempts -> {
                            // Invalid codes and too many attempts both collapse into
                            // SmsCodeInvalid, which keeps the original error.
                            CheckSmsCodeResult.SmsCodeInvalid(smsCodeError)
                        }
                        is SmsCodeError.OperationNotPermitted -> {
                            CheckSmsCodeResult.OperationNotPermitted(smsCodeError)
                        }
                        is ApiError -> {
                            // Any other ApiError is kept as RequestError.
                            CheckSmsCodeResult.RequestError(smsCodeError)
                        }
                    }
                }
                ApiResult.Failure(result)
            }
        }
    }
}
