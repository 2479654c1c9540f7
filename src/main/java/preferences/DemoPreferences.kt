package preferences

import android.content.SharedPreferences

/**
 * Whether the app runs in demo mode: set when the demo is opened as a signed-in session, cleared
 * on logout and before a real login. The graph reads it on every call, so a change takes effect
 * for every object built after it.
 */
class DemoPreferences(private val preferences: SharedPreferences) {

    fun isDemoMode(): Boolean = preferences.getBoolean(KEY_DEMO_LOGGED_IN, false)

    /** A demo session counts as a valid session while no user is signed in. */
    fun isValid(): Boolean = isDemoMode()

    fun setLoggedIn(loggedIn: Boolean) {
        preferences.edit().putBoolean(KEY_DEMO_LOGGED_IN, loggedIn).apply()
    }

    private companion object {
        const val KEY_DEMO_LOGGED_IN = "demo_logged_in"
    }
}
