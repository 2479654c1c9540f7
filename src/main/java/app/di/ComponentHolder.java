package app.di;

/**
 * Bundles the three component levels so one object can carry them. All three fields are fixed at
 * construction.
 */
public final class ComponentHolder {

    public final AppComponent appComponent;

    public final ServiceComponent serviceComponent;

    public final ActivityComponent activityComponent;

    public ComponentHolder(
            AppComponent appComponent,
            ServiceComponent serviceComponent,
            ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.serviceComponent = serviceComponent;
        this.activityComponent = activityComponent;
    }
}
