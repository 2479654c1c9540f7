/*
 * Wipes the local cache and config store, logs the login out, clears preferences, then marks the
 * session store logged out.
 */
package app.repository

import kotlinx.coroutines.CoroutineScope

class ClearCacheAndLogoutEmitter(private val repository: SettingsRepository2) {
    suspend operator fun invoke(scope: CoroutineScope) {
        repository.localCache.clear()
        repository.configStore.clear()
        repository.login.logout()
        repository.preferences.clear()
        repository.sessionStore.setLoggedIn(false)
    }
}
