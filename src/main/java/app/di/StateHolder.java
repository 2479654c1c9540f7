package app.di;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builds the activity component (ActivityComponent) for one activity: Hilt hands it the activity,
 * then calls build.
 */
public final class StateHolder implements ActivityComponentBuilder {

    /**
     * Object-typed: the AppComponent that build hands on.
     */
    public final Object state;

    /**
     * Object-typed: the retained (ServiceComponent) component that build hands on.
     */
    public final Object registry;

    public Activity activity;

    public StateHolder(AppComponent component, ServiceComponent retainedComponent) {
        this.state = component;
        this.registry = retainedComponent;
    }

    @Override
    public final StateHolder activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public final ActivityComponent build() {
        return new ActivityComponent((AppComponent) state, (ServiceComponent) registry);
    }
}
