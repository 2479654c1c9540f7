package app.di;

/**
 * The builder of the managed cache component (app.di2.DaggerHistoryComponent): it holds the
 * AppComponent whose providers the component's ProviderHolder is built from.
 */
public final class AppBarInsetsListener {

    /**
     * Object-typed: the AppComponent, which DaggerHistoryComponent casts back.
     */
    public final Object appBarLayout;

    public AppBarInsetsListener(Object appBarLayout) {
        this.appBarLayout = appBarLayout;
    }
}
