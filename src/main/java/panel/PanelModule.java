package panel;

/**
 * Module of the panel bindings. Its providers are written out in AppComponent.
 */
public final class PanelModule {
}
