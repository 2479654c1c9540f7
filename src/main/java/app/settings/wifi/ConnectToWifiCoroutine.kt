/*
 * Asks the Wi‑Fi service to join the chosen network with the given password and the login's pin
 * code and panel id, then posts the outcome to result.
 */
package app.settings.wifi

import androidx.lifecycle.MutableLiveData
import com.selvozo.data.wifi.network.ConnectToWiFiBody
import com.selvozo.models.error.ApiError
import result.ApiResult

suspend fun WifiViewModel.connectToWifi(
    result: MutableLiveData<ApiResult<ApiError, Unit>?>,
    wifi: WifiClientModel,
    password: String
) {
    // The flag is raised before the call and lowered after it, and both writes must run on the
    // main thread, as LiveData.value requires.
    isConnecting.value = true

    result.value = wifiService.connectToWifi(
        body = ConnectToWiFiBody(
            smsCode = login.pinCode,
            panelId = login.panelId,
            ssid = wifi.name,
            password = password,
            encryption = wifi.encryptionType
        )
    )

    isConnecting.value = false
}
