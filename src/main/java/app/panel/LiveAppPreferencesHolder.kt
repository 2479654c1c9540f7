/*
 * Holds a single LiveAppPreferences instance so it can be passed around as one value.
 */
package app.panel

import preferences.LiveAppPreferences

class LiveAppPreferencesHolder(
    val liveAppPreferences: LiveAppPreferences,
)
