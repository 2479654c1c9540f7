package app.password

import app.session2.CredentialsStore
import com.selvozo.models.Login
import com.selvozo.models.error.ApiError
import kotlin.coroutines.cancellation.CancellationException
import result.ApiResult

/**
 * Changes the password the way the sign-in service does it: it mails the signed-in user a link to
 * set a new one.
 */
class ChangePasswordRepository(
    private val credentialsStore: CredentialsStore,
    private val login: Login,
) {
    suspend fun sendPasswordChangeEmail(): ApiResult<ApiError, Unit> =
        try {
            credentialsStore.refreshSession(login.username)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResult.Failure(ApiError.Unknown(e))
        }
}
