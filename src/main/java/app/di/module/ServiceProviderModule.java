package app.di.module;

import app.misc.CommonUtils;
import coroutines.AppDispatchers;
import coroutines.ContactDataSource;
import dagger.internal.Provider;
import provider.DependencyProvider;
import scheduler.DefaultDispatcherType;
import scheduler.IoDispatcher;

/**
 * Provides the I/O dispatcher as the ContactDataSource binding; the default dispatcher it reads is
 * not what it returns.
 */
public final class ServiceProviderModule implements c_2 {
    public static ContactDataSource provideDependency(DependencyProvider component) {
        // Dereferences the component only so that a null argument fails here with a
        // NullPointerException.
        component.getClass();
        DefaultDispatcherType defaultDispatcher = AppDispatchers.defaultDispatcher;
        IoDispatcher dispatcher = IoDispatcher.INSTANCE;
        CommonUtils.checkNotNullReturn(dispatcher);
        return dispatcher;
    }
}
