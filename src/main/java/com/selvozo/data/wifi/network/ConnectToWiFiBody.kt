package com.selvozo.data.wifi.network

/** Asks the panel to join the network [ssid]; a null [encryption] lets the panel detect it. */
data class ConnectToWiFiBody(
    val smsCode: String,
    val panelId: String,
    val ssid: String,
    val password: String,
    val encryption: Int?,
)
