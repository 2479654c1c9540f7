/*
 * The four settings destinations, as singleton data objects that handleNavigation matches
 * exhaustively.
 */
package com.selvozo.crow.home.settings

sealed class SettingsOptions {
    data object Property : SettingsOptions()

    data object Notifications : SettingsOptions()

    data object WiFi : SettingsOptions()

    data object Appearance : SettingsOptions()
}
