/*
 * Retries push token registration with a provider-fetched token after a failed server
 * registration.
 */
package app.repository

class RegisterPushTokenIfNeeded(private val repository: PushTokenRepository) {
    suspend fun run() {
        if (repository.login.shouldRegisterPushTokenToServer){
            repository.registerPushTokenInternal(null, "re-login")
        }
    }
}
