/*
 * Watches the credentials flow and triggers a cache clear and logout when the user is neither
 * logged in nor loading and the session store is not valid.
 */
package app.repository

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.selvozo.authentication.data.model.CredentialsModel

class AccountLoginCollector(private val credentials: StateFlow<CredentialsModel>,private val repository: SettingsRepository2) {

    suspend fun collectLogins(){
        credentials
            .mapLatest { authenticationModel -> authenticationModel.userLoggedIn to authenticationModel.loading }
            .stateIn(
                scope = repository.scope,
                started = SharingStarted.Eagerly,
                initialValue = Pair(false, true)
            )
            .collect { (userLoggedIn, loading) ->
                if (!userLoggedIn && !loading) {
                    if(!repository.sessionStore.isValid())
                        repository.scope.launch { repository.clearCacheAndLogout() }
                }
            }
    }
}
