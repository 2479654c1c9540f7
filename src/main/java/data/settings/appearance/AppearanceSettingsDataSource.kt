/*
 * Maps a preferences DataStore to flows of the saved theme and accent, defaulting to AUTO and
 * BLACK when a key is unset. Each value is stored as its enum name, which valueOf turns back into
 * the option.
 */
package data.settings.appearance

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.selvozo.data.settings.appearance.AccentDataOption
import com.selvozo.data.settings.appearance.ThemeDataOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AppearanceSettingsDataSource(
    val dataStore: DataStore<Preferences>,
) {

    object PreferenceKeys {
        val themeKey = stringPreferencesKey("theme_setting")
        val accentKey = stringPreferencesKey("accent_setting")
    }

    val themeFlow: Flow<ThemeDataOption> =
        dataStore.data.map {
            val name = it[PreferenceKeys.themeKey] ?: "AUTO"
            // valueOf throws IllegalArgumentException if the stored text matches no
            // ThemeDataOption constant.
            ThemeDataOption.valueOf(name)
        }

    val accentFlow: Flow<AccentDataOption> =
        dataStore.data.map {
            val name = it[PreferenceKeys.accentKey] ?: "BLACK"
            AccentDataOption.valueOf(name)
        }
}
