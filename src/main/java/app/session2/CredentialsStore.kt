/*
 * Declares the credentials contract: login emits a stream of CredentialsModel values, authState
 * holds the current one, refreshSession returns its outcome as ApiResult<ApiError, Unit>, and
 * reportError takes an Auth0 AuthenticationException.
 */
package app.session2

import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.result.Credentials
import com.selvozo.authentication.data.model.CredentialsModel
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import result.ApiResult

/**
 * Login state and session lifecycle; refreshSession and refreshCredentials suspend, every other member
 * is synchronous.
 */
interface CredentialsStore {
    fun isLoggedIn(): Boolean
    val authState: StateFlow<CredentialsModel>
    fun saveCredentials(credentials: Credentials)
    fun login(email: String, password: String): Flow<CredentialsModel>
    suspend fun refreshSession(
        email: String
    ): ApiResult<ApiError, Unit>

    fun setSessionPersisted(persisted: Boolean)

    suspend fun refreshCredentials(): CredentialsModel

    fun reportError(error: AuthenticationException)
    fun clear()
}
