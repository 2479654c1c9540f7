package wifi.connect

import app.repository.ValidatedSmsCode

/**
 * Input for a ConnectToWiFiUseCase request; only the value of smsCode is sent.
 */
data class ConnectParams(
    val smsCode: ValidatedSmsCode,
    val panelId: String,
    val ssid: String,
    val password: String,
    val encryptionType: Int? = null
)
