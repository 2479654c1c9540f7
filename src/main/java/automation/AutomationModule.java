package automation;

/**
 * Module of the automation bindings. Its providers are written out in AppComponent.
 */
public final class AutomationModule {
}
