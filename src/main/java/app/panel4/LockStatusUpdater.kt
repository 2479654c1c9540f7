/*
 * Sets every lock whose serial matches the given one to a new status and logs each change. The
 * user name comes from the first matching lock's label, or is empty if there is no match or no
 * label. When unlocking while the panel is not disarmed, the panel is first disarmed through
 * PanelStatusHolder with that user, before any lock changes.
 */
package app.panel4

import com.selvozo.models.ArmStatus
import com.selvozo.models.LockStatus
import demo.DemoTimeUtils

object LockStatusUpdater {
    fun updateLockStatus(serial: String, newStatus: LockStatus) {
        val matchingLock = DeviceRegistry
            .getDevices()
            .mapNotNull { it.lock }

        val user = matchingLock
            .firstOrNull { it.serial == serial }
            ?.label ?: ""
        if (newStatus === LockStatus.Unlocked && PanelStatusHolder.panelStatus.status != ArmStatus.Disarmed) {
            PanelStatusHolder.updateArmStatusWithMessage(
                ArmStatus.Disarmed,
                user
            )
        }
        // Every matching lock is logged and replaced; a lock without a label is logged with an
        // empty user.
        DeviceRegistry.updateMatchingDevices(
            predicate = { it.serial == serial },
            transform = { lock ->
                EventLog.logLockStatus(
                    user = lock.label ?: "",
                    status = newStatus
                )
                lock.copy(
                    status = newStatus.value,
                    time = DemoTimeUtils.formatUtcNowMinus()
                )
            }
        )
    }
}
