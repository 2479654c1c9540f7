/*
 * Keeps the previously-logged-in flag as one boolean preference, written synchronously with
 * commit() and read back with a default.
 */
package app.auth

import android.content.SharedPreferences

class SharedPreferencesLoginStateStore(private val preferences: SharedPreferences) :
    LoginStateStore {

    override fun setLoggedInPreviously(isLoggedInPreviously: Boolean) {
        preferences
            .edit()
            .putBoolean(KEY_USER_IS_LOGGED_IN, isLoggedInPreviously)
            .commit()
    }

    override fun isLoggedInPreviously(): Boolean {
        // Returns false when the key has never been written.
        return preferences.getBoolean(KEY_USER_IS_LOGGED_IN, false)
    }

    companion object {
        private const val KEY_USER_IS_LOGGED_IN = "USER_IS_LOGGED_IN_PREVIOUSLY"
    }
}
