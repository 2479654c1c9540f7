package app.live.viewmodel

import app.prefs.LiveAppSettings

class BooleanSettingsUpdate(
    private val value: Boolean,
) : Function1<LiveAppSettings, LiveAppSettings> {

    /**
     * The boolean always goes to isGuide; the class name does not say which field.
     */
    override fun invoke(settings: LiveAppSettings): LiveAppSettings =
        settings.copy(isGuide = value)
}
