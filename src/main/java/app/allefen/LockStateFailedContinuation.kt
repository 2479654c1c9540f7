/*
 * Passes a failed locking event unchanged to reportLockingFailure.
 */
package app.allefen

import com.selvozo.models.LockingEvent

internal suspend fun AlleFenViewModel.changeLockStateFailed(event: LockingEvent) {
	reportLockingFailure(event)
}
