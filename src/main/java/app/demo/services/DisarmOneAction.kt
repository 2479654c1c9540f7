package app.demo.services

import app.panel4.EventLog
import app.panel4.PanelStatusHolder
import com.selvozo.models.ArmStatus

/**
 * Disarms panel one and logs it; the locks stay as they are.
 */
val DisarmOneAction = {
    PanelStatusHolder.updateArmStatusWithMessage(ArmStatus.Disarmed, null)
    EventLog.logArmStatus(ArmStatus.Disarmed, null)
}
