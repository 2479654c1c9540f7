package wifi.connect

import app.repository.ValidatedSmsCode

/**
 * Input for ConnectToWiFiUseCase.makeRequest; only the value of smsCode is sent.
 */
data class ConnectToWiFiParams(
    val smsCode: ValidatedSmsCode,
    val panelId: String,
    val ssid: String,
    val password: String,
    val encryptionType: Int?
)
