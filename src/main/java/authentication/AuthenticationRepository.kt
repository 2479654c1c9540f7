package authentication

import app.session2.CredentialsStore
import com.selvozo.authentication.data.model.CredentialsModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/**
 * The start's password login over the credentials repository; [dispatcher] is the context the
 * login is started on.
 */
class AuthenticationRepository(
    val credentialsRepository: CredentialsStore,
    val dispatcher: CoroutineDispatcher,
) {

    class LoginRequest(val username: String, val password: String)

    /**
     * The credential states that follow the request, loading states left out.
     */
    fun login(request: LoginRequest): Flow<CredentialsModel> =
        credentialsRepository.login(request.username, request.password)
}
