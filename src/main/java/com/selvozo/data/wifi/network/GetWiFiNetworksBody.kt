package com.selvozo.data.wifi.network

/** Asks the panel for the Wi-Fi networks it sees, authorised by the user's code. */
data class GetWiFiNetworksBody(
    val userCode: String,
    val panelId: String,
)
