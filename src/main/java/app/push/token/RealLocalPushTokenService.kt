/*
 * Fetches and deletes the Firebase Messaging token as ApiResult values. getToken turns any
 * exception into a failure, then validates the string, yielding a PushToken or Cancelled,
 * Exception or InvalidToken; deleteToken maps only cancellation and execution errors.
 */
package app.push.token

import arrow.core.Either
import arrow.core.Validated
import com.google.firebase.messaging.FirebaseMessaging
import com.utils.push.DeleteTokenError
import com.utils.push.GetTokenError
import result.ApiResult
import logging.AppLogger
import kotlinx.coroutines.tasks.await
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

class RealLocalPushTokenService : PushTokenService {
    override suspend fun getToken(): ApiResult<GetTokenError, PushToken> {
        val tokenResult: ApiResult<GetTokenError, String?> = try {
            ApiResult.Success(FirebaseMessaging.getInstance().token.await())
        } catch (e: CancellationException) {
            AppLogger.logError(e)

            ApiResult.Failure(GetTokenError.Cancelled)
        } catch (e: Exception) {
            // localizedMessage may be null; toString() then logs the text null instead of
            // throwing.
            AppLogger.log(e.localizedMessage.toString())

            ApiResult.Failure(GetTokenError.Exception)
        }

        return when (tokenResult) {
            is ApiResult.Success -> {
                val value = tokenResult.value
                val validation: Validated<PushToken.PushTokenValidationError, PushToken> =
                    if (!value.isNullOrBlank()) {
                        Validated.Valid(PushToken(value))
                    } else {
                        Validated.Invalid(PushToken.PushTokenValidationError.NullOrBlank)
                    }

                // The inner when has no else, so any new validation error must be mapped to a
                // GetTokenError.
                when (val converted = validation.toEither()) {
                    is Either.Right -> ApiResult.Success(converted.value)
                    is Either.Left -> when (converted.value) {
                        PushToken.PushTokenValidationError.NullOrBlank ->
                            ApiResult.Failure(GetTokenError.InvalidToken)
                    }
                }
            }
            is ApiResult.Failure -> tokenResult
        }
    }

    override suspend fun deleteToken(): ApiResult<DeleteTokenError, Unit> {
        // Inside apply the innermost receiver is FirebaseMessaging, so deleteToken() calls its
        // task method rather than recursing, and return exits this function.
        FirebaseMessaging.getInstance().apply {
            return try {
                deleteToken().await()

                ApiResult.Success(Unit)
            } catch (e: CancellationException) {
                AppLogger.logError(e)

                ApiResult.Failure(DeleteTokenError.Cancelled)
            } catch (e: ExecutionException) {
                // Any other exception from the await is not caught and reaches the caller.
                AppLogger.logError(e)

                ApiResult.Failure(DeleteTokenError.ExecutionException)
            }
        }
    }
}
