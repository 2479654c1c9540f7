/*
 * Pairs a validated sms code with the panel id for the WiFi network request.
 */
package wifi

import app.repository.ValidatedSmsCode

data class GetWiFiParams(val smsCode: ValidatedSmsCode, val panelId: String)
