/*
 * Fetches the visible networks for the login's panel into networksResult, which
 * WifiViewModel.networks maps for display.
 */
package app.settings.wifi

import com.selvozo.data.wifi.network.GetWiFiNetworksBody

suspend fun WifiViewModel.updateWifis() {

    isConnecting.value = true

    networksResult.value = wifiService.getWifiNetworks(
        GetWiFiNetworksBody(
            userCode = login.pinCode,
            panelId = login.panelId
        )
    )

    isConnecting.value = false
}
