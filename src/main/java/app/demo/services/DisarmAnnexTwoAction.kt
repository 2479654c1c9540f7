/*
 * Disarms the second panel's annex by updating PanelStatusController, then logs the disarmed annex
 * state.
 */
package app.demo.services

import app.panel4.EventLogCompat
import app.panel4.PanelStatusController
import com.selvozo.models.ArmStatus

val DisarmAnnexTwoAction = {
    PanelStatusController.updateArmStatus(ArmStatus.Disarmed)
    EventLogCompat.logAnnexArmStatus(ArmStatus.Disarmed)
}
