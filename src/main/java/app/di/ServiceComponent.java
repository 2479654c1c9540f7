/*
 * Keeps one ActivityRetainedLifecycle for its lifetime and hands a new StateHolder, built on the
 * app component and this component, to each activityComponentBuilder call.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

public final class ServiceComponent extends BaseFragment {

    public final ServiceComponent self = this;

    public final AppComponent appComponent;

    public final dagger.internal.Provider<ActivityRetainedLifecycle> repositoryProvider;

    public ServiceComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        // DoubleCheck caches the first get() result, so the RetainedLifecycleImpl made then is
        // returned on every later call for this component.
        this.repositoryProvider = dagger.internal.DoubleCheck.provider(new NewInstanceProvider<>());
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return repositoryProvider.get();
    }

    @Override
    public final StateHolder activityComponentBuilder() {
        return new StateHolder(appComponent, self);
    }

    public static final class NewInstanceProvider<T> implements dagger.internal.Provider<T> {

        @Override
        public final T get() {
            // Every call creates a new RetainedLifecycleImpl. The unchecked cast only fails at the
            // caller if T is not a supertype of RetainedLifecycleImpl.
            return (T)(Object)new RetainedLifecycleImpl();
        }
    }
}
