/*
 * Stubs SMS two-factor authentication: requesting a code succeeds after 300 ms without sending
 * anything, and authentication compares the code against a single rejected value.
 */
package app.demo.services

import kotlinx.coroutines.delay
import com.selvozo.data.dto.AuthenticateSmsCodeDto
import com.selvozo.models.error.ApiError
import result.ApiResult
import sector.api.SmsAuthenticationService

class DemoTwoFactorAuthService : SmsAuthenticationService {
    override suspend fun requestSmsValidationCode(): ApiResult<ApiError, Unit> {
        delay(300)
        return ApiResult.Success(Unit)
    }

    /**
     * Unlike the request call, this has no delay and returns at once.
     */
    override suspend fun authenticateSmsCode(dto: AuthenticateSmsCodeDto): ApiResult<ApiError, Unit> {
        // The code "999999" is rejected, every other code is accepted.
        return if (dto.smsCode == "999999") {
            ApiResult.Failure(
                ApiError.MessageId(
                    2131953589, // string resource id
                    "",
                )
            )
        } else {
            ApiResult.Success(Unit)
        }
    }
}
