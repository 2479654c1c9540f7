/*
 * Suspend transform, usable with DataStore edit, that stores the accent option's enum name under
 * the key accentFlow reads back.
 */
package data.settings.appearance

import androidx.datastore.preferences.core.MutablePreferences
import com.selvozo.data.settings.appearance.AccentDataOption
import data.settings.appearance.AppearanceSettingsDataSource.PreferenceKeys

class SaveAccentContinuation(
    private val option: AccentDataOption,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[PreferenceKeys.accentKey] = option.name
    }
}
