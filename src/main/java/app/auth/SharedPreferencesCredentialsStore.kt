/*
 * Implements CredentialsStore over SharedPreferences, building credentials from two impersonation
 * string entries and erasing the preferences file to clear them.
 */
package app.auth

import android.content.SharedPreferences

import com.selvozo.authentication.data.model.CredentialsModel

class SharedPreferencesCredentialsStore(
    private val preferences: SharedPreferences
) : CredentialsStore {

    override fun getCredentials() = preferences.run {
        val impersonateToken = getString("IMPERSONATE_TOKEN", null)
        val impersonateAuthorizationId = getString("IMPERSONATE_AUTHORIZATION_ID", null)
        // Logged in exactly when an impersonation token is stored; justLoggedIn is always false.
        CredentialsModel(
            userLoggedIn = impersonateToken != null,
            token = impersonateToken,
            authorizationUserId = impersonateAuthorizationId,
            justLoggedIn = false
        )
    }

    override fun clearCredentials() {
        // clear() removes every key in this preferences file, not only the two read above;
        // commit() writes synchronously before returning.
        preferences.edit().clear().commit()
    }
}
