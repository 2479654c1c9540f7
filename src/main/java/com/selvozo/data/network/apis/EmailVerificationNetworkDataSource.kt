/*
 * Retrofit declaration of EmailVerificationService: one POST with no body or parameters, to the
 * resend verification email path.
 */
package com.selvozo.data.network.apis

import com.selvozo.models.error.ApiError
import result.ApiResult
import retrofit2.http.POST
import sector.api.EmailVerificationService

interface EmailVerificationNetworkDataSource : EmailVerificationService {

    @POST("/api/Account/ResendVerificationEmail")
    override suspend fun resendEmail(): ApiResult<ApiError, Unit>
}
