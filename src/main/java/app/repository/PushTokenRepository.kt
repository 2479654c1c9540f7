/*
 * Registers and unregisters a device's push token with a server API. registerPushTokenInternal
 * only runs for logged-in users, uses the passed token if it is usable and otherwise asks the
 * token provider for one, then hands it to registerPushTokenToServer. That method records in
 * login.shouldRegisterPushTokenToServer whether the server call failed, so a later retry can run.
 * unregisterPushToken removes the token on the server and locally and maps failures to
 * ErrorSource.
 */
package app.repository

import app.push.token.PushToken
import app.push.token.PushTokenService as PushTokenService2
import app.dashboard.TrackingCallback
import result.ApiResult
import arrow.core.Validated
import com.selvozo.authentication.data.model.CredentialsModel
import com.selvozo.models.Login
import com.selvozo.models.error.ApiError
import device.AndroidDevice as PreferenceHolder
import com.selvozo.trackingutils.PushNotificationEvent
import com.utils.push.GetTokenError
import logging.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import sector.api.PushTokenService

class PushTokenRepository(
    private val pushApi: PushTokenService,
    val login: Login,
    val preferenceHolder: PreferenceHolder,
    val applicationScope: CoroutineScope,
    private val deviceName: String,
    private val retryPolicy: PushTokenService2,
    val authenticationModel: StateFlow<CredentialsModel>,
    private val onTrackingUpdate: TrackingCallback,
) {

    suspend fun registerPushTokenInternal(
        sourceToken: String?,
        event: String,
    ) {
        // Returns silently when logged out, so nothing is registered or tracked.
        if (!authenticationModel.value.userLoggedIn) return

        val token = when {
            // A null, empty or whitespace-only token such as "  " becomes Invalid and triggers the
            // provider lookup below.
            sourceToken != null && !sourceToken.isBlank() -> Validated.Valid(PushToken(sourceToken))
            else -> Validated.Invalid(PushToken.PushTokenValidationError.NullOrBlank)
        }

        // Fall back to the provider's token when no usable token was passed in
        val validatedToken: ApiResult<GetTokenError, PushToken> = when (val tokenEither = token.toEither()) {
            is arrow.core.Either.Left -> retryPolicy.getToken()
            is arrow.core.Either.Right -> ApiResult.Success(tokenEither.value)
        }

        when (validatedToken) {
            is ApiResult.Success -> {
                registerPushTokenToServer(validatedToken.value.value, event)
                // Success here means a token was obtained; the server outcome is kept separately
                // in the login flag.
                onTrackingUpdate.onTrackingUpdate(
                    PushNotificationEvent.RetrieveToken(
                        "success"
                    )
                )
            }
            is ApiResult.Failure -> onTrackingUpdate.onTrackingUpdate(PushNotificationEvent.RetrieveToken("failed"))
        }
    }

    suspend fun registerPushTokenToServer(
        token: String,
        event: String,
    ) {
        val uuid = preferenceHolder.getToken()
        // The device name is URL-encoded before being sent as the version field; if encoding
        // throws, the literal fallback name is sent instead.
        val deviceName: String = try {
            URLEncoder.encode(this.deviceName, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            AppLogger.d(e, "Error encoding device name")
            "Unknown Android"
        }
        val pushToken = pushApi.registerPushTokenToServer(
            uuid = uuid,
            version = deviceName,
            token = token,
        )
        onTrackingUpdate.onTrackingUpdate(PushNotificationEvent.RegisterToken(event))
        // This is true only when the server call failed, which lets RegisterPushTokenIfNeeded
        // retry on its next run; a success clears it.
        login.shouldRegisterPushTokenToServer = pushToken is ApiResult.Failure
    }

    suspend fun unregisterPushToken(): ApiResult<ErrorSource, Unit> {
        val token = preferenceHolder.getToken()
        // Unregister token from server
        onTrackingUpdate.onTrackingUpdate(PushNotificationEvent.UnregisterToken)

        // Server success deletes the token from the provider. A connection problem returns
        // NoInternetError without touching the local token. Any other server error still deletes
        // the token locally and reports success, unless that deletion fails, which gives Local.
        val pushTokenResponse: ApiResult<ErrorSource, Unit> = when (val api = pushApi.unregisterToken(token)) {
            is ApiResult.Success -> {
                retryPolicy.deleteToken()
                ApiResult.Success(Unit)
            }
            is ApiResult.Failure -> {
                when (api.value){
                    is ApiError.ConnectionProblem -> ApiResult.Failure(ErrorSource.NoInternetError)
                    else -> {
                        when (retryPolicy.deleteToken()) {
                        is ApiResult.Success -> ApiResult.Success(Unit)
                        is ApiResult.Failure -> ApiResult.Failure(ErrorSource.Local)
                        }
                    }
                }
            }
        }

        if (pushTokenResponse is ApiResult.Success) {
            // Forget the stored device id once the token is unregistered
            preferenceHolder.preferences.edit().remove("device_id").apply()
        }

        return pushTokenResponse
    }

    /**
     * Failure reasons returned by unregisterPushToken: no connection to the server, or failure
     * deleting the token locally.
     */
    sealed class ErrorSource {
        data object NoInternetError : ErrorSource()
        data object Local : ErrorSource()
    }
}
