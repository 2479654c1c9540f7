package app.repository

import sector.api.AccountService
import sector.api.SmsAuthenticationService
import app.counter.CounterRegistry
import app.dashboard.TrackingCallback
import app.features.FeatureFlags2
import logging.AppLogger
import app.syvavan.SyvaVan
import app.preferences.PreferencesStore
import arrow.core.Either
import arrow.core.raise.either
import com.selvozo.R
import com.selvozo.data.dto.AuthenticateSmsCodeDto
import com.selvozo.models.Login
import com.selvozo.models.LoginResponse
import com.selvozo.models.error.ApiError
import com.selvozo.models.error.SmsCodeError
import com.selvozo.models.error.mapLeftAsSmsCodeError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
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
    credentials: Flow<*>,
    val scope: CoroutineScope
) {
    val userState: Flow<*> = run {
        // Credential collection starts at construction and runs in the given scope, even if
        // userState is never collected.
        scope.launch(block = AccountLoginCollector(credentials, this))
        // Created but never used
        AccountStateBlock(this)

        val invoices = InvoicesEmitter(this)
        // This is a cold flow, so each collector runs the invoices emitter again.
        flow(invoices)
    }

    suspend fun acceptTerms(): Either<ApiError, Unit> {
        val outcome = api.acceptLatestTerms()
        return when (outcome) {
            is Either.Left -> either {
                val apiError = outcome.value
                // An HTTP error carrying message errors_240 counts as success: terms are marked
                // accepted locally and Right(Unit) is returned. Any other error is passed on
                // unchanged.
                val result: Either<ApiError, Unit> = if (apiError is ApiError.HttpError && apiError.messageId == R.string.errors_240) {
                    login.setTermsAccepted()
                    Either.Right(Unit)
                } else {
                    Either.Left(apiError)
                }
                result.bind()
            }

            is Either.Right -> outcome
        }
    }

    suspend fun verifySmsCode(code: String): Either<SmsCodeError, Unit> {
        val sent = authApi.authenticateSmsCode(AuthenticateSmsCodeDto(code))
        return sent.mapLeftAsSmsCodeError()
    }

    suspend fun fetchInvoicePdf(invoiceId: String): Either<ApiError, ByteArray> {
        val result = when (val safeCall = api.getInvoicePdf(invoiceId)) {
            is Either.Right -> {
                val responseBody = safeCall.value
                val bytes = responseBody.bytes()
                Either.Right(bytes)
            }

            is Either.Left -> {
                val apiError = safeCall.value
                // Failures are logged here, so callers need not log them again.
                AppLogger.instance.error("Error while getting Invoice PDF", apiError)
                Either.Left(apiError)
            }
        }
        return result
    }

    suspend fun fetchPhoneLastDigits(): Either<ApiError, String> {
        val result = api.getCustomerPhoneNumberLastDigits()
        val res = when (result) {
            is Either.Left -> result
            is Either.Right -> {
                val digits = result.value
                Either.Right(digits.digits)
            }
        }
        return res
    }

    suspend fun loginUser(): Either<ApiError, LoginResponse> {
        val result = api.getUser()
        // If the call fails, login state, push token and customer callback are all left untouched.
        if (result !is Either.Right) return result
        val response = result.value
        // Login state is stored before the push token is registered and the customer number is
        // reported; customerNo is null when the response has no user.
        login.update(response)
        analytics.registerPushTokenInternal(null, "login")
        customerStore.onMessage(response.user?.customerNo)
        return result
    }

    /**
     * Returns the stored pin code only when it is non-empty and passes verification; every error
     * becomes null.
     */
    suspend fun authenticateWithPin(): String? {
        val result: String? = when (val outcome = submitPinCode()) {
            is Either.Left -> {
                val error = outcome.value
                when (error) {
                    else -> null
                }
            }

            is Either.Right -> {
                val safe = outcome.value
                safe.value
            }
        }
        return result
    }

    suspend fun submitPinCode(): Either<SmsCodeCacheState, ValidatedSmsCode> {
        val stored = login.pinCode
        // An empty stored code returns NoCache without any network call.
        val resultVal: Either<Unit, String> = if (stored.length == 0) {
            Either.Left(Unit)
        } else {
            Either.Right(stored)
        }
        val res = when (resultVal) {
            is Either.Left -> {
                val error = resultVal.value
                Either.Left(SmsCodeCacheState.NoCache)
            }

            is Either.Right -> Either.Right(resultVal.value)
        }

        val code = when (res) {
            is Either.Left -> return res
            is Either.Right -> res.value
        }
        // A failed verification is wrapped in ErrorState, keeping the SmsCodeError for callers of
        // submitPinCode.
        val verifyResult = verifySmsCode(code)
        val validated = when (verifyResult) {
            is Either.Left -> verifyResult
            is Either.Right -> {
                verifyResult.value
                Either.Right(ValidatedSmsCode(code))
            }
        }
        val result = when (validated) {
            is Either.Left -> Either.Left(SmsCodeCacheState.ErrorState(validated.value))
            is Either.Right -> Either.Right(validated.value)
        }
        return result
    }
}
