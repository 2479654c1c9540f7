package api.http

import android.content.Context
import app.concurrent.ExecutorPool
import app.di.ProviderHolder
import app.di.SingletonComponent
import app.di2.DaggerHistoryComponent
import app.session2.CredentialsStore

class ComponentHolder(
    private val holder: CredentialsStore,
    private val component: DaggerHistoryComponent,
    private val context: Context
) {
    /**
     * Persistence is set first, then the provider holder is rebuilt and swapped in, then the
     * executor pool is reset.
     */
    fun configure(isPersisted: Boolean) {
        holder.sessionPersisted = isPersisted

        // Rebuild the scoped providers on top of the current singleton component
        val appComponent = component.appComponent
        val providers = ProviderHolder()
        val singletonComponent = appComponent.singletonComponent as SingletonComponent
        // All three share the same singletonComponent and holder and differ only by index 0, 1 and
        // 2.
        providers.firstProvider = dagger.internal.a_2.a(ProviderHolder.SwitchingProvider(singletonComponent, providers, 0))
        providers.secondProvider = dagger.internal.a_2.a(ProviderHolder.SwitchingProvider(singletonComponent, providers, 1))
        providers.thirdProvider = dagger.internal.a_2.a(ProviderHolder.SwitchingProvider(singletonComponent, providers, 2))
        // Assigned after all three providers are set, so no partly filled holder is installed.
        component.providerHolder = providers

        ExecutorPool.reset(context)
    }
}
