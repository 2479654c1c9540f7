package app.prefs

import android.content.SharedPreferences

/**
 * The app's default preferences file (the package name plus "_preferences", the file Android's
 * default shared preferences use), as the graph hands it to the screens.
 */
class Preferences(val sharedPreferences: SharedPreferences)
