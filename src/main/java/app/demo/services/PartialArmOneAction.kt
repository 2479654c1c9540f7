package app.demo.services

import app.panel4.DeviceRegistry
import app.panel4.EventLog
import app.panel4.LockLockingMapper
import app.panel4.PanelStatusHolder
import app.panel4.UnlockedLockFilter
import com.selvozo.models.ArmStatus

/**
 * Partially arms panel one and logs it; like full arming, it locks every unlocked lock.
 */
val PartialArmOneAction = {
    PanelStatusHolder.updateArmStatusWithMessage(ArmStatus.ArmedPartial, null)
    EventLog.logArmStatus(ArmStatus.ArmedPartial, null)
    DeviceRegistry.updateMatchingDevices(UnlockedLockFilter.instance, LockLockingMapper.instance)
}
