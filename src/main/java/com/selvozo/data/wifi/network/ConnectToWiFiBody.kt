package com.selvozo.data.wifi.network

import com.squareup.moshi.JsonClass

/** Asks the panel to join the network [ssid]; a null [encryption] lets the panel detect it. */
@JsonClass(generateAdapter = true)
data class ConnectToWiFiBody(
    val smsCode: String,
    val panelId: String,
    val ssid: String,
    val password: String,
    val encryption: Int?,
)
