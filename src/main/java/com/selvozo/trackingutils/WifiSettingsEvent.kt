/*
 * Parameterless analytics events for the Wi-Fi settings screen, covering viewing, closing,
 * failure, whether Wi-Fi is present, and the click to open, each a singleton named by its
 * constructor string.
 */
package com.selvozo.trackingutils

/**
 * Wifi settings events.
 */
sealed class WifiSettingsEvent(val eventName: String) : TrackingEvent {
    override val params: Map<String, TrackingEvent.EventParam>? get() = null
    override val name: String get() = eventName

    data object Viewed : WifiSettingsEvent("settings_wifi_viewed")
    data object Closed : WifiSettingsEvent("settings_wifi_closed")
    data object Failure : WifiSettingsEvent("settings_wifi_failure")
    data object HasWiFi : WifiSettingsEvent("settings_wifi_has_wifi")
    data object NoWiFi : WifiSettingsEvent("settings_wifi_no_wifi")
    data object ClickedToOpen : WifiSettingsEvent("settings_wifi_clicked_to_open")
}
