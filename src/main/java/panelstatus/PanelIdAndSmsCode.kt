/*
 * Holds a panel id together with a validated SMS code.
 */
package panelstatus

import app.repository.ValidatedSmsCode

data class PanelIdAndSmsCode(
    val panelId: String,
    val smsCode: ValidatedSmsCode,
)
