package com.selvozo.data.wifi.network

/**
 * A Wi-Fi network as the panel reports it. Every field comes as text: connected is "true" or
 * "false", signalStrength is in dBm and encryptionType is the panel's encryption number.
 */
data class WiFiNetwork(
    val name: String,
    val connected: String,
    val signalStrength: String,
    val encryptionType: String,
)
