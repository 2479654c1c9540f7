package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Builds the fragment component (FragmentInjector) for one fragment: it bundles the three component
 * levels, all fixed at construction, and Hilt hands it the fragment before build.
 */
public final class ComponentHolder implements FragmentComponentBuilder {

    public final AppComponent appComponent;

    public final ServiceComponent serviceComponent;

    public final ActivityComponent activityComponent;

    public Fragment fragment;

    public ComponentHolder(
            AppComponent appComponent,
            ServiceComponent serviceComponent,
            ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.serviceComponent = serviceComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final ComponentHolder fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    @Override
    public final FragmentInjector build() {
        return new FragmentInjector(appComponent, serviceComponent, activityComponent);
    }
}
