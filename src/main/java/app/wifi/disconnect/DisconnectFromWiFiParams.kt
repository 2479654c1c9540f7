/*
 * The input of a Wi-Fi disconnect request: a validated SMS code and the target panel id.
 */
package app.wifi.disconnect

import app.repository.ValidatedSmsCode

data class DisconnectFromWiFiParams(
    val validatedSmsCode: ValidatedSmsCode,
    val panelId: String,
)
