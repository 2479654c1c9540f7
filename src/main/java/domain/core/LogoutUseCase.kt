/*
 * Ends the user session on the given dispatcher. It logs to the crash reporter, unregisters the
 * push token, marks the user as logged out and stores whether the session was persisted. It then
 * builds a new ProviderHolder with three providers tied to the app component and installs it on
 * the history component.
 */
package domain.core

import app.di.AppComponent
import app.di.ProviderHolder
import app.di2.DaggerHistoryComponent
import app.repository.PushTokenRepository
import app.session2.CredentialsStore
import crashreport.CrashReporter
import dagger.internal.DoubleCheck
import preferences.DemoPreferences as FeatureFlags2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LogoutUseCase(
    val credentialsRepository: CredentialsStore,
    val featureFlags: FeatureFlags2,
    val managedCacheComponentHandler: DaggerHistoryComponent,
    val logoutService: PushTokenRepository,
    val crashReportingService: CrashReporter,
    val dispatcher: CoroutineDispatcher,
) {

    /**
     * sessionPersisted defaults to false, so a plain logout() stores false.
     */
    suspend fun logout(sessionPersisted: Boolean = false) = withContext(dispatcher) {
        crashReportingService.log("Logout from use case is invoked")
        logoutService.unregisterPushToken()
        featureFlags.setLoggedIn(false)
        credentialsRepository.setSessionPersisted(sessionPersisted)

        // Replace the cached providers with fresh ones so nothing from the old session is reused
        val holder = ProviderHolder()
        // This cast throws ClassCastException if appBarLayout is not an AppComponent. The earlier
        // logout steps have already run by then.
        val component = managedCacheComponentHandler.parent.appBarLayout as AppComponent
        // DoubleCheck makes each provider create its instance on the first get and return that
        // same instance afterwards.
        holder.repositoryProvider = DoubleCheck.provider<syvavan.PanelRepository>(ProviderHolder.SwitchingProvider(component, holder, 0))
        holder.sessionProvider = DoubleCheck.provider<app.repository.CachedPanelRepository>(ProviderHolder.SwitchingProvider(component, holder, 1))
        holder.tokenProvider = DoubleCheck.provider<photo.InMemoryPhotoRepository>(ProviderHolder.SwitchingProvider(component, holder, 2))
        // The holder is assigned last, so the history component only receives it once all three
        // providers are set.
        managedCacheComponentHandler.providers = holder
    }
}
