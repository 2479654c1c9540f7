package authentication

import com.selvozo.authentication.data.model.CredentialsModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Starts the login of [params] on the repository's dispatcher and hands back its credential states.
 */
class LoginFlowBlock(
    private val repository: AuthenticationRepository,
    private val params: AuthenticationRepository.LoginRequest,
) : suspend (CoroutineScope) -> Flow<CredentialsModel> {

    override suspend fun invoke(scope: CoroutineScope): Flow<CredentialsModel> = repository.login(params)
}
