/*
 * Wraps account and SMS-authentication service calls, reshaping each ApiResult into the form
 * callers need and applying side effects after a successful user fetch. Constructing it starts a
 * login collector in the given scope and builds the cold userState flow. The PIN path runs in
 * order: submitPinCode reads the stored pinCode and checks it through verifySmsCode, and
 * authenticateWithPin flattens that result to a nullable string. Logout is handed to a separate
 * emitter that uses the same scope.
 */
package app.repository

import sector.api.AccountService
import sector.api.SmsAuthenticationService
import app.counter.CounterRegistry
import app.dashboard.TrackingCallback
import preferences.DemoPreferences as FeatureFlags2
import logging.AppLogger
import app.syvavan.SyvaVan
import app.preferences.PreferencesStore
import result.ApiResult
import com.selvozo.authentication.data.model.CredentialsModel
import com.selvozo.R
import com.selvozo.data.dto.AuthenticateSmsCodeDto
import com.selvozo.models.Login
import com.selvozo.models.LoginResponse
import com.selvozo.models.error.ApiError
import com.selvozo.models.error.SmsCodeError
import com.selvozo.models.error.mapLeftAsSmsCodeError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class SettingsRepository2(
    val login: Login,
    val api: AccountService,
    val authApi: SmsAuthenticationService,
    val analytics: PushTokenRepository,
    val preferences: PreferencesStore,
    val sessionStore: FeatureFlags2,
    val customerStore: TrackingCallback,
    val configStore: SyvaVan,
    val localCache: CounterRegistry,
    credentials: StateFlow<CredentialsModel>,
    val scope: CoroutineScope
) {
    /**
     * Runs once at construction, so the collector coroutine starts immediately and is bound to
     * scope's lifetime, while the returned flow is cold and reruns the invoices emitter for each
     * collector.
     */
    val userState: Flow<*> = run {
        scope.launch { AccountLoginCollector(credentials, this@SettingsRepository2).collectLogins() }
        // Created but never used
        AccountEmitter(this)

        val invoices = InvoicesEmitter(this)
        flow { invoices(this) }
    }

    suspend fun acceptTerms(): ApiResult<ApiError, Unit> {
        val outcome = api.acceptLatestTerms()
        return when (outcome) {
            is ApiResult.Failure -> {
                val apiError = outcome.value
                // An HttpError carrying the errors_240 message id counts as success: the login is
                // marked as having accepted the terms and Success(Unit) is returned instead of the
                // failure.
                val result: ApiResult<ApiError, Unit> = if (apiError is ApiError.HttpError && apiError.messageId == R.string.errors_240) {
                    login.setTermsAccepted()
                    ApiResult.Success(Unit)
                } else {
                    ApiResult.Failure(apiError)
                }
                result
            }

            is ApiResult.Success -> outcome
        }
    }

    suspend fun verifySmsCode(code: String): ApiResult<SmsCodeError, Unit> {
        val sent = authApi.authenticateSmsCode(AuthenticateSmsCodeDto(code))
        return sent.mapLeftAsSmsCodeError()
    }

    suspend fun fetchInvoicePdf(invoiceId: String): ApiResult<ApiError, ByteArray> {
        val result = when (val safeCall = api.getInvoicePdf(invoiceId)) {
            is ApiResult.Success -> {
                val responseBody = safeCall.value
                // The whole PDF body is read into memory as a byte array; failures are logged and
                // then passed on unchanged.
                val bytes = responseBody.bytes()
                ApiResult.Success(bytes)
            }

            is ApiResult.Failure -> {
                val apiError = safeCall.value
                AppLogger.instance.error("Error while getting Invoice PDF", apiError)
                ApiResult.Failure(apiError)
            }
        }
        return result
    }

    suspend fun fetchPhoneLastDigits(): ApiResult<ApiError, String> {
        val result = api.getCustomerPhoneNumberLastDigits()
        val res = when (result) {
            is ApiResult.Failure -> result
            is ApiResult.Success -> {
                val digits = result.value
                // Only the digits field of the response is kept; a failure passes through as is.
                ApiResult.Success(digits.digits)
            }
        }
        return res
    }

    suspend fun loginUser(): ApiResult<ApiError, LoginResponse> {
        val result = api.getUser()
        if (result !is ApiResult.Success) return result
        val response = result.value
        // On success the login is updated first, then registerPushTokenInternal is called with
        // null and "login", and the customer number, possibly null, goes to the tracking callback;
        // a failure skips all three.
        login.update(response)
        analytics.registerPushTokenInternal(null, "login")
        customerStore.onMessage(response.user?.customerNo)
        return result
    }

    suspend fun authenticateWithPin(): String? {
        // Every failure, whether there is no stored pin or the code is rejected, collapses to
        // null; success yields the verified code string.
        val result: String? = when (val outcome = submitPinCode()) {
            is ApiResult.Failure -> {
                val error = outcome.value
                when (error) {
                    else -> null
                }
            }

            is ApiResult.Success -> {
                val safe = outcome.value
                safe.value
            }
        }
        return result
    }

    suspend fun submitPinCode(): ApiResult<SmsCodeCacheState, ValidatedSmsCode> {
        val stored = login.pinCode
        // An empty stored pin fails with NoCache without calling the service; for example, a
        // pinCode of "" gives Failure(NoCache).
        val resultVal: ApiResult<Unit, String> = if (stored.length == 0) {
            ApiResult.Failure(Unit)
        } else {
            ApiResult.Success(stored)
        }
        val res = when (resultVal) {
            is ApiResult.Failure -> {
                val error = resultVal.value
                ApiResult.Failure(SmsCodeCacheState.NoCache)
            }

            is ApiResult.Success -> ApiResult.Success(resultVal.value)
        }

        val code = when (res) {
            is ApiResult.Failure -> return res
            is ApiResult.Success -> res.value
        }
        // A rejected code becomes Failure(ErrorState(error)); an accepted one, say "1234", gives
        // Success(ValidatedSmsCode("1234")).
        val verifyResult = verifySmsCode(code)
        val validated = when (verifyResult) {
            is ApiResult.Failure -> verifyResult
            is ApiResult.Success -> {
                verifyResult.value
                ApiResult.Success(ValidatedSmsCode(code))
            }
        }
        val result = when (validated) {
            is ApiResult.Failure -> ApiResult.Failure(SmsCodeCacheState.ErrorState(validated.value))
            is ApiResult.Success -> ApiResult.Success(validated.value)
        }
        return result
    }

    /**
     * Delegates logout to a ClearCacheAndLogoutEmitter built around this repository and invoked
     * with its scope.
     */
    suspend fun clearCacheAndLogout() = ClearCacheAndLogoutEmitter(this)(scope)
}
