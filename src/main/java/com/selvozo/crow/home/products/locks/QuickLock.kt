/*
 * Runs a quick lock for one serial. Matching rows are set to LOADING, the given event is handled,
 * and then the quick lock request runs in the session dependency context. On failure it cancels
 * the locking for that serial and reports LockingFailed for a Lock operation; on success it
 * reports QuickLockSucceeded. In both cases a refresh of that serial is then launched in
 * viewModelScope.
 */
package com.selvozo.crow.home.products.locks

import androidx.lifecycle.viewModelScope
import com.selvozo.crow.home.products.locks.LocksViewModel.LockState
import com.selvozo.crow.locks.domain.model.LockItemModelStatus
import com.selvozo.models.error.PanelError
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.locks.QuickLockCoroutine
import app.locks.ui.RefreshSerialContinuation
import result.ApiResult

/**
 * Executes a quick lock operation for a specified lock.
 *
 * @param event Event handled before the lock request is sent.
 * @param lockName Serial of the lock to lock.
 */
internal suspend fun LocksViewModel.quickLock(event: LockState.SerialEvent, lockName: String) {
    // Rows whose serial matches lockName are set to LOADING before the request is made.
    _uiState.update { currentState ->
        currentState.copy(
            locks = currentState.locks.mapItemsBySerial(serial = lockName) { lockItem ->
                lockItem.copy(status = LockItemModelStatus.LOADING)
            },
        )
    }
    handleLockEvent(event)

    withContext(sessionDependencies.dependency) {
        app.locks.QuickLockCoroutine(lockName)
    }.let { result ->
        when (result) {
            is ApiResult.Failure -> {
                val error: PanelError = result.error
                // cancelLocking is called before LockingFailed is handled.
                cancelLocking(lockName)
                handleLockEvent(LockState.LockingFailed(LockingOperation.Lock, error))
            }

            is ApiResult.Success -> handleLockEvent(
                LockState.QuickLockSucceeded(
                    lockName,
                    "Successfully finished quick locking $lockName command $event",
                ),
            )
        }.let { /* exhaust */ }
    }

    // The refresh is launched rather than awaited, so quickLock returns without waiting for the
    // new status.
    viewModelScope.launch { RefreshSerialContinuation(lockName) }
}
