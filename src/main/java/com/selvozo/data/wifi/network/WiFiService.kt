package com.selvozo.data.wifi.network

import arrow.core.Either
import com.selvozo.models.error.ApiError
import retrofit2.http.Body
import retrofit2.http.POST

/** The panel's Wi-Fi calls. */
interface WiFiService {

    @POST("/api/Panel/ConnectToWifi")
    suspend fun connectToWifi(@Body body: ConnectToWiFiBody): Either<ApiError, Unit>

    @POST("/api/Panel/DisconnectFromWifi")
    suspend fun disconnectFromWifi(@Body body: DisconnectFromWiFiBody): Either<ApiError, Unit>

    @POST("/api/Panel/GetWifiNetworks")
    suspend fun getWifiNetworks(@Body body: GetWiFiNetworksBody): Either<ApiError, List<WiFiNetwork>>
}
