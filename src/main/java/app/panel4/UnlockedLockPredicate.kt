/*
 * Matches locks whose stored status equals the value of LockStatus.Unlocked. The companion holds a
 * single reusable instance.
 */
package app.panel4

import com.selvozo.models.Lock
import com.selvozo.models.LockStatus

class UnlockedLockPredicate : (Lock) -> Boolean {
    override fun invoke(lock: Lock): Boolean {
        return lock.status == LockStatus.Unlocked.value
    }

    companion object {
        val instance = UnlockedLockPredicate()
    }
}
