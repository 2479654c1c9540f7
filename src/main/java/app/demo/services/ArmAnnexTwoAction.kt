/*
 * Fully arms the second panel's annex through PanelStatusController, then logs the new annex state
 * with EventLogCompat.
 */
package app.demo.services

import app.panel4.EventLogCompat
import app.panel4.PanelStatusController
import com.selvozo.models.ArmStatus

val ArmAnnexTwoAction = {
    PanelStatusController.updateArmStatus(ArmStatus.ArmedTotal)
    EventLogCompat.logAnnexArmStatus(ArmStatus.ArmedTotal)
}
