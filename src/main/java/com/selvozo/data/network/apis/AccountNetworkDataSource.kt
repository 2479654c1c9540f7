/*
 * Retrofit declarations of the account endpoints behind AccountService. Callers depend on the
 * service interface and Retrofit supplies the HTTP calls. Each suspend call returns an ApiResult
 * whose error side is ApiError.
 */
package com.selvozo.data.network.apis

import com.selvozo.models.CustomerPhoneLastDigits
import com.selvozo.models.Invoice
import com.selvozo.models.LoginResponse
import com.selvozo.models.RegisterAccount
import com.selvozo.models.SignUpStep1Status
import com.selvozo.models.SignUpStep2Status
import com.selvozo.models.SignUpStep3Status
import com.selvozo.models.error.ApiError
import okhttp3.ResponseBody
import result.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import sector.api.AccountService

interface AccountNetworkDataSource : AccountService {

    @POST("/api/Account/AcceptLatestTerms")
    override suspend fun acceptLatestTerms(): ApiResult<ApiError, Unit>

    /**
     * Sends the No-Authorization-Needed header, as the three sign-up calls do; email and retry go
     * as query parameters.
     */
    @POST("/api/Account/ForgotPassword")
    @Headers("No-Authorization-Needed: true")
    override suspend fun forgotPassword(
        @Query("email") email: String,
        @Query("retry") retry: Boolean,
    ): ApiResult<ApiError, Unit>

    @GET("/api/Account/GetCustomerPhoneNumberLastDigits")
    override suspend fun getCustomerPhoneNumberLastDigits(): ApiResult<ApiError, CustomerPhoneLastDigits>

    /**
     * Returns the raw ResponseBody, so the caller reads the PDF bytes itself and must close the
     * body.
     */
    @GET("/api/Account/GetInvoicePdf/{invoiceId}")
    override suspend fun getInvoicePdf(@Path("invoiceId") invoiceId: String): ApiResult<ApiError, ResponseBody>

    @GET("/api/Account/GetInvoices")
    override suspend fun getInvoices(): ApiResult<ApiError, List<Invoice>>

    @GET("/api/Account/GetUser")
    override suspend fun getUser(): ApiResult<ApiError, LoginResponse>

    /**
     * A POST with no body: the language goes only as a query parameter.
     */
    @POST("/api/Account/SetNotificationLanguage")
    override suspend fun setNotificationLanguage(@Query("language") language: String): ApiResult<ApiError, Unit>

    /**
     * Each of the three sign-up calls posts the same RegisterAccount body and returns its own step
     * status type.
     */
    @POST("/api/Account/SignUpStep1")
    @Headers("No-Authorization-Needed: true")
    override suspend fun signUpStep1(@Body registerAccount: RegisterAccount): ApiResult<ApiError, SignUpStep1Status>

    @POST("/api/Account/SignUpStep2")
    @Headers("No-Authorization-Needed: true")
    override suspend fun signUpStep2(@Body registerAccount: RegisterAccount): ApiResult<ApiError, SignUpStep2Status>

    @POST("/api/Account/SignUpStep3")
    @Headers("No-Authorization-Needed: true")
    override suspend fun signUpStep3(@Body registerAccount: RegisterAccount): ApiResult<ApiError, SignUpStep3Status>
}
