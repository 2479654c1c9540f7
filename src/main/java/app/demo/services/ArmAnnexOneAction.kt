/*
 * Fully arms the first panel's annex, updating the status holder first and then logging the
 * change.
 */
package app.demo.services

import app.panel4.EventLog
import app.panel4.PanelStatusHolder
import com.selvozo.models.ArmStatus

val ArmAnnexOneAction = {
    PanelStatusHolder.updateArmStatus(ArmStatus.ArmedTotal)
    EventLog.logAnnexArmStatus(ArmStatus.ArmedTotal)
}
