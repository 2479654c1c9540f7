/*
 * Returns a locked copy of a lock with the current time and logs a lock event under the lock's
 * label. A lock with no label throws NullPointerException before anything is logged.
 */
package app.panel4

import com.selvozo.models.Lock
import com.selvozo.models.LockStatus
import demo.DemoTimeUtils

class LockLockingMapper : (Lock) -> Lock {
    override fun invoke(lock: Lock): Lock {
        val label = lock.label!!

        EventLog.logLockStatus(label, LockStatus.Locked)
        return lock.copy(
            status = LockStatus.Locked.value,
            time = DemoTimeUtils.formatUtcNowMinus()
        )
    }

    companion object {
        val instance = LockLockingMapper()
    }
}
