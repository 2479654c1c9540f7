/*
 * Declares a no-argument suspend call that resends an email and returns no payload.
 */
package sector.api

import com.selvozo.models.error.ApiError
import result.ApiResult

interface EmailVerificationService {
    suspend fun resendEmail(): ApiResult<ApiError, Unit>
}
