package featuremodules;

/**
 * Module of the home-screen widgets' bindings. Its providers are written out in AppComponent.
 */
public final class WidgetModule {
}
