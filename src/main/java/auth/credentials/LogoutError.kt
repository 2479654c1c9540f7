package auth.credentials

/**
 * Why signing out of the web session failed.
 */
sealed class LogoutError {
    /** The sign-in service answered with an error, or the browser could not be opened. */
    data object Failed : LogoutError()
}
