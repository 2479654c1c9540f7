package app.prefs

import android.content.SharedPreferences

/**
 * The app's default preferences file (the package name plus "_preferences", the file Android's
 * default shared preferences use), as the graph hands it to the screens.
 */
class Preferences(val sharedPreferences: SharedPreferences) {

    /**
     * The set-up wizard has been started or declined for [panelId]: the older home does not offer
     * it again for that panel ("wizard_declined_" plus the id, which the home reads).
     */
    fun savePanelId(panelId: String) {
        sharedPreferences.edit().putBoolean("wizard_declined_$panelId", true).apply()
    }
}
