package app.live.viewmodel

import preferences.LiveAppSettings

class BooleanSettingsUpdate(
    private val value: Boolean,
) : Function1<LiveAppSettings, LiveAppSettings> {

    /**
     * The boolean always goes to liveAppMode; the class name does not say which field.
     */
    override fun invoke(settings: LiveAppSettings): LiveAppSettings =
        settings.copy(liveAppMode = value)
}
