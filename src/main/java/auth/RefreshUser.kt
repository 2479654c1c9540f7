package auth

import com.selvozo.authentication.data.model.CredentialsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import user.UserRepository

/**
 * Restores the stored credentials again; the credentials flow emits the new state, so whoever
 * collects it sees the retry. The flow keeps only its latest value, and a restore ends (on auth0's
 * executor) in the same signed-in state as before: the loading state is set first on the main
 * thread, where the start collects the flow, so that its collector sees it before the restore ends.
 */
suspend fun refreshUser(userRepository: UserRepository): CredentialsModel {
    withContext(Dispatchers.Main) { userRepository.credentialsRepository.clear(); yield() }
    return userRepository.credentialsRepository.refreshCredentials()
}
