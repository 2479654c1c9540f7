/*
 * Holds together a panel id, a PIN code length and a locking event.
 */
package app.allefen

import com.selvozo.models.LockingEvent

data class LockEvent(
    val panelId: String,
    val pinCodeLength: Int,
    val lockingEvent: LockingEvent,
)
