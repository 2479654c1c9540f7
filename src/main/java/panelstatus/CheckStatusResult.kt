/*
 * Result of a passed arming check, holding the id of the unarmed panel.
 */
package panelstatus

data class CheckStatusResult(val panelId: String)
