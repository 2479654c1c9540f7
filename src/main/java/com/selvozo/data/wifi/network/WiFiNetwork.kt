package com.selvozo.data.wifi.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A Wi-Fi network as the panel reports it. Every field comes as text: connected is "true" or
 * "false", signalStrength is in dBm and encryptionType is the panel's encryption number.
 */
@JsonClass(generateAdapter = true)
data class WiFiNetwork(
    @Json(name = "Ssid") val name: String,
    @Json(name = "Connected") val connected: String,
    @Json(name = "Signal") val signalStrength: String,
    @Json(name = "EncryptionType") val encryptionType: String,
)
