package app.live.viewmodel

import preferences.LiveAppSettings

class PanelIndexSettingsUpdate(
    private val panelIndex: Int,
) : Function1<LiveAppSettings, LiveAppSettings> {

    /**
     * Settings update that sets orderType to the value given at construction.
     */
    override fun invoke(settings: LiveAppSettings): LiveAppSettings =
        settings.copy(orderType = panelIndex)
}
