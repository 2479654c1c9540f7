package app.preferences

/**
 * What the account repository clears on logout, after the caches and the login (the graph hands
 * it the widget listener, whose stored widget state goes with the session).
 */
interface PreferencesStore {
    fun clear()
}
