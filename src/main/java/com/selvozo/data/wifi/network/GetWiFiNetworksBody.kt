package com.selvozo.data.wifi.network

import com.squareup.moshi.JsonClass

/** Asks the panel for the Wi-Fi networks it sees, authorised by the user's code. */
@JsonClass(generateAdapter = true)
data class GetWiFiNetworksBody(
    val userCode: String,
    val panelId: String,
)
