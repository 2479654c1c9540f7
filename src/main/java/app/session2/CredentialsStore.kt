package app.session2

import com.auth0.android.result.Credentials
import kotlinx.coroutines.flow.MutableStateFlow
import auth0.b_2

/**
 * Login state and session lifecycle; refreshSession and loadUserInfo suspend, every other member
 * is synchronous.
 */
interface CredentialsStore {
    fun isLoggedIn(): Boolean
    fun getAuthState(): MutableStateFlow<*>
    fun saveCredentials(credentials: Credentials)
    fun createSession(idToken: String, accessToken: String): AuthSession
    suspend fun refreshSession(
        customerId: String
    ): Any?

    fun setSessionPersisted(persisted: Boolean)

    suspend fun loadUserInfo(): Any?

    fun reportError(cause: b_2)
    fun clear()
}
