package app.di.module;

import dispatchermodules.DispatcherModule;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Provides the I/O dispatcher as the dispatcher binding of the graph.
 */
public final class ServiceProviderModule {
    public static CoroutineDispatcher provideDependency(DispatcherModule component) {
        // Dereferences the component only so that a null argument fails here with a
        // NullPointerException.
        component.getClass();
        return Dispatchers.getIO();
    }
}
