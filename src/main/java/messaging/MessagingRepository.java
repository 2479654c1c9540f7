package messaging;

import app.di.MessagingComponentBuilder;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Holds the people screens' component: a screen builds it under {@link #parentComponent}, stores
 * it in {@link #component}, and then looks up its entry point through this holder.
 */
public final class MessagingRepository implements GeneratedComponentManager<Object> {
    public final MessagingComponentBuilder parentComponent;
    public Object component;

    public MessagingRepository(MessagingComponentBuilder parentComponent) {
        this.parentComponent = parentComponent;
    }

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            throw new IllegalStateException("The people component is looked up before a screen built it.");
        }
        return component;
    }
}
