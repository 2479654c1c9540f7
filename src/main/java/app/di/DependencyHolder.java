package app.di;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the service component of the application component: the injector of the app's services
 * (the plug widget's list service).
 */
public final class DependencyHolder implements ServiceComponentBuilder {
    public final AppComponent component;
    public Service service;

    public DependencyHolder(AppComponent component) {
        this.component = component;
    }

    @Override
    public final DependencyHolder service(Service service) {
        this.service = Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public final ServiceComponent build() {
        Preconditions.checkBuilderRequirement(service, Service.class);
        return new WidgetServiceInjector(component);
    }
}
