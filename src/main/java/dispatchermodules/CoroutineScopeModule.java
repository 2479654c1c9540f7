package dispatchermodules;

/**
 * Module of the application's coroutine scopes. Its providers are written out in AppComponent (appScope).
 */
public final class CoroutineScopeModule {
}
