/*
 * Follows the same steps as LockStatusUpdater: it takes the label of the first lock with the given
 * serial, first disarms the panel when unlocking while it is not disarmed, then updates all
 * matching locks.
 */
package app.panel4

import com.selvozo.models.ArmStatus
import com.selvozo.models.LockStatus
import demo.DemoTimeUtils

object LockStatusUpdaterAlt {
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
        // Each matching lock is logged under its own label, or an empty one, then replaced by a
        // copy with the new status and current time.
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
