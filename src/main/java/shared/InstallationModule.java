package shared;

/**
 * Module of the planned installation bindings. Its providers are written out in AppComponent.
 */
public final class InstallationModule {
}
