package app.demo.services

import app.panel4.EventLogCompat
import app.panel4.PanelStatusController
import com.selvozo.models.ArmStatus

/**
 * Disarms panel two and logs it; the locks stay as they are.
 */
val DisarmTwoAction = {
    PanelStatusController.updateAlarmState(ArmStatus.Disarmed)
    EventLogCompat.logArmStatus(ArmStatus.Disarmed)
}
