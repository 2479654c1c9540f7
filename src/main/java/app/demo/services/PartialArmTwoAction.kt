package app.demo.services

import app.panel4.EventLogCompat
import app.panel4.FloorRegistry
import app.panel4.LockingLockMapper
import app.panel4.PanelStatusController
import app.panel4.UnlockedLockPredicate
import com.selvozo.models.ArmStatus

/**
 * Partially arms panel two and logs it; like full arming, it locks every unlocked lock.
 */
val PartialArmTwoAction = {
    PanelStatusController.updateAlarmState(ArmStatus.ArmedPartial)
    EventLogCompat.logArmStatus(ArmStatus.ArmedPartial)
    FloorRegistry.updateMatchingDevices(UnlockedLockPredicate.instance, LockingLockMapper.instance)
}
