package extras;

/**
 * Module of the remaining application bindings. Its providers are written out in AppComponent.
 */
public final class ExtrasModule {
}
