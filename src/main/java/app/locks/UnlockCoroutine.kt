/*
 * Sends an Unlock event with the code for the given panel and returns the result.
 */
package app.locks

import com.selvozo.models.LockingEvent

suspend fun UnlockCoroutine(deps: LockDependencies, panelId: String, code: String, userId: String) =
    deps.panelRepository.setLockStatus(panelId, LockingEvent.Unlock(code), userId)
