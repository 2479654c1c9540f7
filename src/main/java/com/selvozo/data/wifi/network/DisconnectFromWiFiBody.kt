package com.selvozo.data.wifi.network

/** Asks the panel to leave its Wi-Fi network. */
data class DisconnectFromWiFiBody(
    val smsCode: String,
    val panelId: String,
)
