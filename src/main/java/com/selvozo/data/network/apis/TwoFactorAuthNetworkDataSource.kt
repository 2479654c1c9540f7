/*
 * Declares the Retrofit endpoints behind SmsAuthenticationService: a GET that takes no arguments
 * and a POST that sends an AuthenticateSmsCodeDto body. Neither call declares a payload beyond
 * ApiResult<ApiError, Unit>.
 */
package com.selvozo.data.network.apis

import com.selvozo.data.dto.AuthenticateSmsCodeDto
import com.selvozo.models.error.ApiError
import result.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import sector.api.SmsAuthenticationService

interface TwoFactorAuthNetworkDataSource: SmsAuthenticationService {
    @GET("/api/Account/RequestSMSValidationCode")
    override suspend fun requestSmsValidationCode() : ApiResult<ApiError, Unit>

    @POST("/api/Account/AuthenticateSMSCode")
    override suspend fun authenticateSmsCode(
        @Body request: AuthenticateSmsCodeDto
    ): ApiResult<ApiError, Unit>
}
