package app.live.viewmodel

import app.prefs.LiveAppSettings

class PanelIndexSettingsUpdate(
    private val panelIndex: Int,
) : Function1<LiveAppSettings, LiveAppSettings> {

    /**
     * Settings update that sets panelIndex to the value given at construction.
     */
    override fun invoke(settings: LiveAppSettings): LiveAppSettings =
        settings.copy(panelIndex = panelIndex)
}
