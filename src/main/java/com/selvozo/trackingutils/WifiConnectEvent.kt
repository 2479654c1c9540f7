/*
 * Parameterless analytics events for the Wi-Fi connect form, one singleton per step from viewing
 * and submitting the form through the request, its success or failure, and closing; each reports
 * its constructor string as its name.
 */
package com.selvozo.trackingutils

/**
 * Wifi connect events.
 */
sealed class WifiConnectEvent(val eventName: String) : TrackingEvent {
    override val params: Map<String, TrackingEvent.EventParam>? get() = null
    override val name: String get() = eventName

    data object ViewForm : WifiConnectEvent("settings_wifi_connect_view_form")
    data object SubmitForm : WifiConnectEvent("settings_wifi_connect_submit_form")
    data object RequestMade : WifiConnectEvent("settings_wifi_connect_request_made")
    data object ConnectSuccess : WifiConnectEvent("settings_wifi_connect_connect_success")
    data object ConnectFailure : WifiConnectEvent("settings_wifi_connect_connect_failure")
    data object CloseForm : WifiConnectEvent("settings_wifi_connect_close_form")
}
