package app.repository

import app.push.token.PushToken
import push.PushTokenService2
import app.dashboard.TrackingCallback
import arrow.core.Either
import arrow.core.Validated
import arrow.core.raise.either
import com.selvozo.authentication.data.model.CredentialsModel
import com.selvozo.models.Login
import com.selvozo.models.error.ApiError
import preferences.PreferenceHolder
import com.selvozo.trackingutils.PushNotificationEvent
import com.utils.push.GetTokenError
import logging.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import api.PushTokenService

class PushTokenRepository(
    private val pushApi: PushTokenService,
    val login: Login,
    val preferenceHolder: PreferenceHolder,
    val applicationScope: CoroutineScope,
    private val deviceName: String,
    private val retryPolicy: PushTokenService2,
    private val authenticationModel: StateFlow<CredentialsModel>,
    private val onTrackingUpdate: TrackingCallback,
) {

    suspend fun registerPushTokenInternal(
        sourceToken: String?,
        event: String,
    ) {
        // Without a logged-in user nothing is registered and no tracking event is sent.
        if (!authenticationModel.value.userLoggedIn) return

        val token = when {
            // A null or blank token counts as invalid, which makes the provider lookup below fetch
            // one instead.
            sourceToken != null && !sourceToken.isBlank() -> Validated.Valid(PushToken(sourceToken))
            else -> Validated.Invalid(PushToken.PushTokenValidationError.NullOrBlank)
        }

        // Fall back to the provider's token when no usable token was passed in
        val validatedToken: Either<GetTokenError, PushToken> = when (val tokenEither = token.toEither()) {
            is Either.Left -> either { retryPolicy.getToken2().bind() }
            is Either.Right -> tokenEither
        }

        when (validatedToken) {
            is Either.Right -> {
                registerPushTokenToServer(validatedToken.value.value, event)
                onTrackingUpdate(
                    PushNotificationEvent.PushRetrieveTokenEvent(
                        "success"
                    )
                )
            }
            is Either.Left -> onTrackingUpdate(PushNotificationEvent.PushRetrieveTokenEvent("failed"))
        }
    }

    suspend fun registerPushTokenToServer(
        token: String,
        event: String,
    ) {
        val uuid = preferenceHolder.getToken()
        val deviceName: String = try {
            // The device name is sent URL-encoded as UTF-8; if encoding fails, a fixed name is
            // used instead.
            URLEncoder.encode(this.deviceName, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            AppLogger.d(e, "Error encoding device name")
            "Unknown Android"
        }
        val pushToken = pushApi.registerPushTokenToServer(
            uuid = uuid,
            deviceName = deviceName,
            token = token,
        )
        // This event is sent whether or not the server call succeeded.
        onTrackingUpdate(PushNotificationEvent.PushRegisterTokenEvent(event))
        // The flag becomes true only when the server call returns Left, so
        // RegisterPushTokenIfNeeded retries on the next run; a Right clears it.
        login.shouldRegisterPushTokenToServer = pushToken is Either.Left
    }

    suspend fun unregisterPushToken(): Either<ErrorSource, Unit> {
        val token = preferenceHolder.getToken()
        // Unregister token from server
        onTrackingUpdate(PushNotificationEvent.PushUnregisterTokenEvent)

        // A connection problem returns NoInternetError and leaves the local token in place; any
        // other server error still deletes it locally, and the result then depends on that
        // deletion.
        val pushTokenResponse: Either<ErrorSource, Unit> = when (val api = pushApi.unregisterToken(token)) {
            is Either.Right -> {
                // The deletion result is ignored here because the server already accepted the
                // unregister.
                retryPolicy.deleteToken2()
                Either.Right(Unit)
            }
            is Either.Left -> {
                when (api.value){
                    is ApiError.ConnectionProblem -> Either.Left(ErrorSource.NoInternetError)
                    else -> {
                        when (retryPolicy.deleteToken2()) {
                        is Either.Right -> Either.Right(Unit)
                        is Either.Left -> Either.Left(ErrorSource.Local)
                        }
                    }
                }
            }
        }

        // The device id is kept whenever either path returns Left.
        if (pushTokenResponse is Either.Right) {
            // Forget the stored device id once the token is unregistered
            preferenceHolder.preferences.edit().remove("device_id").apply()
        }

        return pushTokenResponse
    }

    sealed class ErrorSource {
        data object NoInternetError : ErrorSource()
        data object Local : ErrorSource()
    }
}
