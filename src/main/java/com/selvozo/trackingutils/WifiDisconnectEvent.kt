/*
 * Parameterless analytics events for a Wi-Fi disconnect: the click, the request, and its success
 * or failure, each a singleton whose name is the string passed to the base constructor.
 */
package com.selvozo.trackingutils

/**
 * Wifi disconnect events.
 */
sealed class WifiDisconnectEvent(val eventName: String) : TrackingEvent {
    override val params: Map<String, TrackingEvent.EventParam>? get() = null
    override val name: String get() = eventName

    data object ClickDisconnect : WifiDisconnectEvent("settings_wifi_disconnect_click")
    data object RequestMade : WifiDisconnectEvent("settings_wifi_disconnect_request_made")
    data object DisconnectSuccess : WifiDisconnectEvent("settings_wifi_disconnect_success")
    data object DisconnectFailure : WifiDisconnectEvent("settings_wifi_disconnect_failure")
}
