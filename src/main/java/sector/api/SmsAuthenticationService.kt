/*
 * Requesting an SMS code takes no arguments; submitting one sends an AuthenticateSmsCodeDto;
 * neither returns a payload.
 */
package sector.api

import com.selvozo.data.dto.AuthenticateSmsCodeDto
import com.selvozo.models.error.ApiError
import result.ApiResult

interface SmsAuthenticationService {

    suspend fun authenticateSmsCode(body: AuthenticateSmsCodeDto): ApiResult<ApiError, Unit>

    suspend fun requestSmsValidationCode(): ApiResult<ApiError, Unit>
}
