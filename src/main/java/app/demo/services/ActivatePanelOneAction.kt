/*
 * Activation step for the first demo panel: marks its installation active and resets its arm
 * status to disarmed.
 */
package app.demo.services

import app.panel4.PanelFeatures
import app.panel4.PanelStatusHolder
import com.selvozo.models.ArmStatus
import com.selvozo.models.InstallationStatus

val ActivatePanelOneAction = {
    PanelFeatures.installationStatus = InstallationStatus.Active
    PanelStatusHolder.updateArmStatusWithMessage(ArmStatus.Disarmed, null)
}
