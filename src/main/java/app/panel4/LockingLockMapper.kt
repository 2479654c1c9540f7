/*
 * Produces a locked copy of a lock stamped with the current time and logs a lock event under its
 * label. A lock with a null label throws NullPointerException first.
 */
package app.panel4

import com.selvozo.models.Lock
import com.selvozo.models.LockStatus
import demo.DemoTimeUtils

class LockingLockMapper : (Lock) -> Lock {
    override fun invoke(lock: Lock): Lock {
        val label = lock.label!!

        EventLog.logLockStatus(label, LockStatus.Locked)
        return lock.copy(
            status = LockStatus.Locked.value,
            time = DemoTimeUtils.formatUtcNowMinus()
        )
    }

    companion object {
        val instance = LockingLockMapper()
    }
}
