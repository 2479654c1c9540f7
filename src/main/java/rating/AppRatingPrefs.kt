package rating

import android.content.SharedPreferences
import com.selvozo.models.Login
import feedback2.Session

/**
 * The rating prompt's session of the signed-in person, kept in [preferences] under the person id:
 * when it began ([timestamp]) and how many app sessions it has counted since ([count]).
 */
class AppRatingPrefs(
    private val login: Login,
    private val preferences: SharedPreferences,
) : Session {

    private fun key(name: String) = "${login.personId}_$name"

    override fun timestamp(): Long = preferences.getLong(key(KEY_TIMESTAMP), 0L)

    override fun count(): Int = preferences.getInt(key(KEY_COUNT), 0)

    /** Starts the counting again from now (after feedback was sent). */
    override fun reset() {
        preferences.edit()
            .putLong(key(KEY_TIMESTAMP), System.currentTimeMillis())
            .putInt(key(KEY_COUNT), 0)
            .apply()
    }

    /** Forgets the person's session (after the rating status was reset on the server). */
    override fun flush() {
        preferences.edit()
            .remove(key(KEY_TIMESTAMP))
            .remove(key(KEY_COUNT))
            .apply()
    }

    /** Counts one more ended app session; the first one also starts the session's time. */
    override fun close() {
        val editor = preferences.edit().putInt(key(KEY_COUNT), count() + 1)
        if (!preferences.contains(key(KEY_TIMESTAMP))) {
            editor.putLong(key(KEY_TIMESTAMP), System.currentTimeMillis())
        }
        editor.apply()
    }

    private companion object {
        const val KEY_TIMESTAMP = "rating_session_timestamp"
        const val KEY_COUNT = "rating_session_count"
    }
}
