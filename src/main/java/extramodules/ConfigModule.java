package extramodules;

/**
 * Module of the app configuration bindings. Its providers are written out in AppComponent.
 */
public final class ConfigModule {
}
