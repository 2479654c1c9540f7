package modules;

/**
 * Module of the sign-in bindings (Auth0 account, web login and logout). Its providers are written out in AppComponent.
 */
public final class LoginModule {
}
