package app.panel4

import com.selvozo.models.Lock
import com.selvozo.models.LockStatus
import demo.DemoTimeUtils

/**
 * Unlocks ([unlock] true) or locks one demo lock: logs the change and stamps the current time.
 */
class LockLockMapper(private val unlock: Boolean) : (Lock) -> Lock {
    override fun invoke(lock: Lock): Lock {
        val status = if (unlock) LockStatus.Unlocked else LockStatus.Locked
        EventLog.logLockStatus(lock.label!!, status)
        return lock.copy(status = status.value, time = DemoTimeUtils.formatUtcNowMinus())
    }
}
