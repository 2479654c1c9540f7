package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * Builds the activity-retained component (ServiceComponent) of the application component set in
 * {@link #component}; Hilt hands it the saved state holder of the activity first.
 */
public final class ComponentBuilder implements ActivityRetainedComponentBuilder {
    public AppComponent component;
    public SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public final ComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
        return this;
    }

    @Override
    public final ActivityRetainedComponent build() {
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
        return new ServiceComponent(component);
    }
}
