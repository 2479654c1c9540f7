/*
 * Posts the panel's Wi-Fi requests, each as a body object whose Moshi adapter sits alongside it.
 * connectToWifi and disconnectFromWifi return no payload, and getWifiNetworks decodes a
 * List<WiFiNetwork>.
 */
package com.selvozo.data.wifi.network

import com.selvozo.models.error.ApiError
import result.ApiResult
import retrofit2.http.Body
import retrofit2.http.POST

/** The panel's Wi-Fi calls. */
interface WiFiService {

    @POST("/api/Panel/ConnectToWifi")
    suspend fun connectToWifi(@Body body: ConnectToWiFiBody): ApiResult<ApiError, Unit>

    @POST("/api/Panel/DisconnectFromWifi")
    suspend fun disconnectFromWifi(@Body body: DisconnectFromWiFiBody): ApiResult<ApiError, Unit>

    @POST("/api/Panel/GetWifiNetworks")
    suspend fun getWifiNetworks(@Body body: GetWiFiNetworksBody): ApiResult<ApiError, List<WiFiNetwork>>
}
