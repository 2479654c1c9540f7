package demoemail

import com.selvozo.models.error.ApiError
import kotlinx.coroutines.delay
import result.ApiResult
import sector.api.EmailVerificationService

/**
 * The demo user's e-mail verification: sending the mail again succeeds after a short wait.
 */
class DemoEmailVerificationDataSource : EmailVerificationService {
    override suspend fun resendEmail(): ApiResult<ApiError, Unit> {
        delay(300)
        return ApiResult.Success(Unit)
    }
}
