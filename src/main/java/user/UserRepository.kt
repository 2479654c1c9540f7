package user

import app.session2.CredentialsStore
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The signed-in user's credentials, refreshed on [dispatcher] (see auth.refreshUser).
 */
class UserRepository(
    val credentialsRepository: CredentialsStore,
    val dispatcher: CoroutineDispatcher,
)
