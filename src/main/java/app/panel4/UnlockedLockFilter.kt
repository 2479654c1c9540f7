/*
 * Returns true when a lock's raw status value equals LockStatus.Unlocked's value. One shared
 * instance sits in the companion.
 */
package app.panel4

import com.selvozo.models.Lock
import com.selvozo.models.LockStatus

class UnlockedLockFilter : (Lock) -> Boolean {
    override fun invoke(lock: Lock): Boolean = lock.status == LockStatus.Unlocked.value

    companion object {
        val instance = UnlockedLockFilter()
    }
}
