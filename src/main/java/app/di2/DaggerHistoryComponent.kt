/*
 * Builds a ProviderHolder for the parent's app bar layout and exposes it as the generated
 * component. It creates three SwitchingProviders with ids 0 to 2, all sharing the component and
 * that holder. DoubleCheck wraps each one, so it creates its instance only once, on the first get.
 */
package app.di2

import app.di.AppBarInsetsListener
import app.di.AppComponent
import app.di.ProviderHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.internal.DoubleCheck

class DaggerHistoryComponent(
    val parent: AppBarInsetsListener,
) : GeneratedComponentManager<Any> {
    var providers: ProviderHolder

    init {
        // Fails with ClassCastException unless appBarLayout is an AppComponent.
        val component = parent.appBarLayout as AppComponent
        // Must be assigned before the providers are built, because every SwitchingProvider
        // receives this holder.
        providers = ProviderHolder()
        providers.repositoryProvider =
            DoubleCheck.provider<syvavan.PanelRepository>(ProviderHolder.SwitchingProvider(component, providers, 0))
        providers.sessionProvider = DoubleCheck.provider<app.repository.CachedPanelRepository>(ProviderHolder.SwitchingProvider(component, providers, 1))
        providers.tokenProvider = DoubleCheck.provider<photo.InMemoryPhotoRepository>(ProviderHolder.SwitchingProvider(component, providers, 2))
    }

    override fun generatedComponent(): Any = providers
}
