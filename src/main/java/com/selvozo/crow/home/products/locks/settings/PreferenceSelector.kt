package com.selvozo.crow.home.products.locks.settings

import preferences.LiveAppSettings

/**
 * Passes the live app mode through unchanged.
 */
object PreferenceSelector : (LiveAppSettings) -> Any? {
    override fun invoke(settings: LiveAppSettings) =
        settings.liveAppMode
}
