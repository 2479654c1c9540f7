/*
 * Fully arms the first panel: sets and logs ArmedTotal, then has DeviceRegistry apply
 * LockLockingMapper to each device that UnlockedLockFilter matches.
 */
package app.demo.services

import app.panel4.DeviceRegistry
import app.panel4.EventLog
import app.panel4.LockLockingMapper
import app.panel4.PanelStatusHolder
import app.panel4.UnlockedLockFilter
import com.selvozo.models.ArmStatus

val ArmOneAction = {
    PanelStatusHolder.updateArmStatusWithMessage(ArmStatus.ArmedTotal, null)
    EventLog.logArmStatus(ArmStatus.ArmedTotal, null)
    DeviceRegistry.updateMatchingDevices(
        UnlockedLockFilter.instance,
        LockLockingMapper.instance
    )
}
