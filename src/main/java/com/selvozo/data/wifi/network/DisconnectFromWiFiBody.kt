package com.selvozo.data.wifi.network

import com.squareup.moshi.JsonClass

/** Asks the panel to leave its Wi-Fi network. */
@JsonClass(generateAdapter = true)
data class DisconnectFromWiFiBody(
    val smsCode: String,
    val panelId: String,
)
