/*
 * Asks the Wi‑Fi service to disconnect the login's panel, and posts the outcome to result while
 * isConnecting is raised.
 */
package app.settings.wifi

import androidx.lifecycle.MutableLiveData
import com.selvozo.data.wifi.network.DisconnectFromWiFiBody
import com.selvozo.models.error.SmsCodeError
import com.selvozo.models.error.mapLeftAsSmsCodeError
import result.ApiResult

suspend fun WifiViewModel.disconnectFromWifi(
    result: MutableLiveData<ApiResult<SmsCodeError, Unit>?>
) {
    isConnecting.value = true

    // mapLeftAsSmsCodeError turns the failure side into SmsCodeError, so this result's error type
    // differs from connectToWifi's ApiError.
    result.value = wifiService.disconnectFromWifi(
        body = DisconnectFromWiFiBody(
            smsCode = login.pinCode,
            panelId = login.panelId
        )
    ).mapLeftAsSmsCodeError()

    isConnecting.value = false
}
