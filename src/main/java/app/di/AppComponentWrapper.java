package app.di;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.internal.Preconditions;

/**
 * The view-level component builder that ActivityComponent hands out: it takes the view being
 * injected and builds the ViewBinder over the app component.
 */
public final class AppComponentWrapper implements ViewComponentBuilder {

    public AppComponent appComponent;

    public View view;

    @Override
    public final AppComponentWrapper view(View view) {
        this.view = Preconditions.checkNotNull(view);
        return this;
    }

    @Override
    public final ViewComponent build() {
        Preconditions.checkBuilderRequirement(view, View.class);
        return new ViewBinder(appComponent);
    }
}
