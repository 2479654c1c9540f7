package automation

import android.content.SharedPreferences
import com.selvozo.models.Login

/**
 * Remembers, per signed-in person, whether the automation tips (turn on push notifications for
 * automation events) have been shown.
 */
class AutomationTipsPrefs(private val login: Login, private val sharedPreferences: SharedPreferences) {

    private val key: String
        get() = "tips_shown_${login.personId}"

    fun wereTipsShown(): Boolean = sharedPreferences.getBoolean(key, false)

    fun setTipsShown() {
        sharedPreferences.edit().putBoolean(key, true).apply()
    }
}
