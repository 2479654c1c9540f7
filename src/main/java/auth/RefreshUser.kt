package auth

import com.selvozo.authentication.data.model.CredentialsModel
import user.UserRepository

/**
 * Restores the stored credentials again; the credentials flow emits the new state, so whoever
 * collects it sees the retry.
 */
suspend fun refreshUser(userRepository: UserRepository): CredentialsModel =
    userRepository.credentialsRepository.refreshCredentials()
