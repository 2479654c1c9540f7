/*
 * Converts an optional network record into a flat Wi-Fi result, falling back to an empty name,
 * WEAK strength and encryption type 0 when data is missing.
 */
package com.selvozo.crow.wifi.data.usecases.get

import com.selvozo.data.wifi.network.WiFiNetwork

data class GetWiFiResult(val name: String, val connected: Boolean, val wiFiStrength: WiFiStrength, val encryptionType: Int) {

    constructor(network: WiFiNetwork?): this(
        name = network?.name.orEmpty(),
        connected = network?.connected.toBoolean(),
        wiFiStrength = network?.signalStrength?.let {
            val strength = it.toInt()
            // Thresholds are checked strongest first; for example -55 fails -50 but passes -67, so
            // it maps to MEDIUM.
            when {
                (strength >= -30) -> WiFiStrength.VERY_STRONG
                (strength >= -50) -> WiFiStrength.STRONG
                (strength >= -67) -> WiFiStrength.MEDIUM
                else -> WiFiStrength.WEAK
            }
        } ?: WiFiStrength.WEAK,
        encryptionType = network?.encryptionType?.toInt() ?: 0
    )
}
