/*
 * Suspend transform, usable with DataStore edit, that stores the theme option's enum name under
 * the key themeFlow reads back.
 */
package data.settings.appearance

import androidx.datastore.preferences.core.MutablePreferences
import com.selvozo.data.settings.appearance.ThemeDataOption
import data.settings.appearance.AppearanceSettingsDataSource.PreferenceKeys

class SaveThemeContinuation(
    private val option: ThemeDataOption,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[PreferenceKeys.themeKey] = option.name
    }
}
