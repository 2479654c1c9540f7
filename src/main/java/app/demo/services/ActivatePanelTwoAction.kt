/*
 * Second-panel activation step: sets the PanelDefaults installation status to active and pushes a
 * disarmed alarm state.
 */
package app.demo.services

import app.panel4.PanelDefaults
import app.panel4.PanelStatusController
import com.selvozo.models.ArmStatus
import com.selvozo.models.InstallationStatus

val ActivatePanelTwoAction = {
    PanelDefaults.installationStatus = InstallationStatus.Active
    PanelStatusController.updateAlarmState(ArmStatus.Disarmed)
}
