package app.demo.services

import app.panel4.EventLog
import app.panel4.PanelStatusHolder
import com.selvozo.models.ArmStatus

/**
 * Disarms panel one's annex, then logs it as an annex event.
 */
val DisarmAnnexOneAction = {
    PanelStatusHolder.updateArmStatus(ArmStatus.Disarmed)
    EventLog.logAnnexArmStatus(ArmStatus.Disarmed)
}
