package com.selvozo.data.wifi.network

import arrow.core.Either
import com.selvozo.models.error.ApiError
import retrofit2.http.Body
import retrofit2.http.POST

/** The panel's Wi-Fi calls. */
interface WiFiService {

    @POST("/api/panel/wifi/connect")
    suspend fun connectToWifi(@Body body: ConnectToWiFiBody): Either<ApiError, Unit>

    @POST("/api/panel/wifi/disconnect")
    suspend fun disconnectFromWifi(@Body body: DisconnectFromWiFiBody): Either<ApiError, Unit>

    @POST("/api/panel/wifi/networks")
    suspend fun getWifiNetworks(@Body body: GetWiFiNetworksBody): Either<ApiError, List<WiFiNetwork>>
}
