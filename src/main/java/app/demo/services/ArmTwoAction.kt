/*
 * Fully arms the second panel the way ArmOneAction arms the first, using PanelStatusController,
 * EventLogCompat and FloorRegistry, with the lock update running only after the status change and
 * log entry.
 */
package app.demo.services

import app.panel4.EventLogCompat
import app.panel4.FloorRegistry
import app.panel4.LockingLockMapper
import app.panel4.PanelStatusController
import app.panel4.UnlockedLockPredicate
import com.selvozo.models.ArmStatus

val ArmTwoAction = {
    PanelStatusController.updateAlarmState(ArmStatus.ArmedTotal)
    EventLogCompat.logArmStatus(ArmStatus.ArmedTotal)
    val matcher = UnlockedLockPredicate.instance
    val update = LockingLockMapper.instance
    // Lock every unlocked lock of the second panel
    FloorRegistry.updateMatchingDevices(matcher, update)
}
