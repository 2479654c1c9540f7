/*
 * In-memory WiFiService whose network field links the three calls: connect stores a fixed network,
 * disconnect clears it, and listing returns it. Every call succeeds and ignores its request body.
 */
package wifi.service

import result.ApiResult
import com.selvozo.data.wifi.network.ConnectToWiFiBody
import com.selvozo.data.wifi.network.DisconnectFromWiFiBody
import com.selvozo.data.wifi.network.GetWiFiNetworksBody
import com.selvozo.data.wifi.network.WiFiNetwork
import com.selvozo.data.wifi.network.WiFiService
import com.selvozo.models.error.ApiError

class FakeWiFiService : WiFiService {

    var network: WiFiNetwork? = null

    override suspend fun connectToWifi(body: ConnectToWiFiBody): ApiResult<ApiError, Unit> {
        // Each connect replaces the stored network with the same fixed value, so repeated connects
        // never add a second entry.
        network = WiFiNetwork("Home WiFi", "true", "0", "0")
        return ApiResult.Success(Unit)
    }

    override suspend fun disconnectFromWifi(body: DisconnectFromWiFiBody): ApiResult<ApiError, Unit> {
        network = null
        return ApiResult.Success(Unit)
    }

    override suspend fun getWifiNetworks(body: GetWiFiNetworksBody): ApiResult<ApiError, List<WiFiNetwork>> {
        // listOfNotNull gives an empty list before any connect or after a disconnect, and
        // otherwise one element.
        return ApiResult.Success(listOfNotNull(network))
    }
}
