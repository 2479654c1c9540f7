package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds the view model component (ApplicationComponent) for one view model: Hilt's view model
 * factory hands it the view model's SavedStateHandle and lifecycle, then calls build.
 */
public final class PreferenceDao implements ViewModelComponentBuilder {

    /**
     * Object-typed: the AppComponent that build hands on.
     */
    public final Object __db;

    /**
     * Object-typed: the retained (ServiceComponent) component that build hands on.
     */
    public final Object __insertionAdapterOfPreference;

    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    @Override
    public final PreferenceDao savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public final PreferenceDao viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = lifecycle;
        return this;
    }

    @Override
    public final ApplicationComponent build() {
        return new ApplicationComponent((AppComponent) __db, (ServiceComponent) __insertionAdapterOfPreference,
                savedStateHandle);
    }

    public PreferenceDao(AppComponent component, ServiceComponent retainedComponent) {
        this.__db = component;
        this.__insertionAdapterOfPreference = retainedComponent;
    }
}
