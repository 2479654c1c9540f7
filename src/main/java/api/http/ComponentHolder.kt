/*
 * Sets session persistence and then rebuilds the component's scoped providers before resetting the
 * executor pool. configure writes the flag first, then installs a new set of three cached
 * providers built on the parent singleton component.
 */
package api.http

import android.content.Context
import app.concurrent.ExecutorPool
import app.di.AppComponent
import app.di.ProviderHolder
import app.di2.DaggerHistoryComponent
import app.session2.CredentialsStore
import dagger.internal.DoubleCheck

class ComponentHolder(
    private val holder: CredentialsStore,
    private val component: DaggerHistoryComponent,
    private val context: Context
) {
    fun configure(isPersisted: Boolean) {
        holder.setSessionPersisted(isPersisted)

        // Rebuild the scoped providers on top of the current singleton component
        val providers = ProviderHolder()
        // The cast throws ClassCastException if appBarLayout does not hold an AppComponent.
        val singletonComponent = component.parent.appBarLayout as AppComponent
        // The last SwitchingProvider argument picks which binding it builds. DoubleCheck makes
        // each provider create its object once and return that object on every later get.
        providers.repositoryProvider = DoubleCheck.provider<syvavan.PanelRepository>(ProviderHolder.SwitchingProvider(singletonComponent, providers, 0))
        providers.sessionProvider = DoubleCheck.provider<app.repository.CachedPanelRepository>(ProviderHolder.SwitchingProvider(singletonComponent, providers, 1))
        providers.tokenProvider = DoubleCheck.provider<photo.InMemoryPhotoRepository>(ProviderHolder.SwitchingProvider(singletonComponent, providers, 2))
        // The holder is new, so lookups made after this point never get objects cached by the
        // previous providers.
        component.providers = providers

        ExecutorPool.reset(context)
    }
}
