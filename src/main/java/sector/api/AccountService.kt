/*
 * Declares account calls: terms acceptance, password reset, invoices, the user profile,
 * notification language and three sign-up steps that each take the same RegisterAccount and return
 * their own status type. Every method is a suspend function returning an ApiResult typed with
 * ApiError; Unit payloads carry no data.
 */
package sector.api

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

interface AccountService {
    suspend fun acceptLatestTerms(): ApiResult<ApiError, Unit>

    suspend fun forgotPassword(email: String, retry: Boolean): ApiResult<ApiError, Unit>

    suspend fun getCustomerPhoneNumberLastDigits(): ApiResult<ApiError, CustomerPhoneLastDigits>

    /**
     * ResponseBody is an OkHttp stream that can be read only once and must be closed after
     * reading.
     */
    suspend fun getInvoicePdf(invoiceId: String): ApiResult<ApiError, ResponseBody>

    suspend fun getInvoices(): ApiResult<ApiError, List<Invoice>>

    suspend fun getUser(): ApiResult<ApiError, LoginResponse>

    suspend fun setNotificationLanguage(language: String): ApiResult<ApiError, Unit>

    suspend fun signUpStep1(registerAccount: RegisterAccount): ApiResult<ApiError, SignUpStep1Status>

    suspend fun signUpStep2(registerAccount: RegisterAccount): ApiResult<ApiError, SignUpStep2Status>

    suspend fun signUpStep3(registerAccount: RegisterAccount): ApiResult<ApiError, SignUpStep3Status>
}
