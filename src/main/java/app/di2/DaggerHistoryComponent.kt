package app.di2

import app.di.AppBarInsetsListener
import app.di.AppComponent
import app.di.ProviderHolder
import app.di.component.ComponentProvider
import dagger.internal.DoubleCheck

class DaggerHistoryComponent(
    private val parent: AppBarInsetsListener,
) : ComponentProvider<Any> {
    private val providers: ProviderHolder

    init {
        // The parent's appBarLayout must be an AppComponent, or construction throws
        // ClassCastException.
        val component = parent.appBarLayout as AppComponent
        providers = ProviderHolder()
        // All three providers share this component and holder. Only the index, 0 to 2, differs.
        providers.repositoryProvider =
            DoubleCheck.provider(ProviderHolder.SwitchingProvider(component, providers, 0))
        providers.sessionProvider = DoubleCheck.provider(ProviderHolder.SwitchingProvider(component, providers, 1))
        providers.tokenProvider = DoubleCheck.provider(ProviderHolder.SwitchingProvider(component, providers, 2))
    }

    override fun getComponent(): Any = providers
}
