/*
 * Turns a lock or unlock toggle into a LockingStarted event carrying the current panel's id and
 * code length, the lock's serial and the requested status; when no panel is available it logs and
 * aborts.
 */
package com.selvozo.crow.home.products.locks

import com.selvozo.crow.home.products.locks.LocksViewModel.LockState
import com.selvozo.crow.locks.domain.model.LockItemModel
import com.selvozo.models.LockStatus
import com.selvozo.models.Panel
import kotlinx.coroutines.flow.first
import logging.AppLogger

internal suspend fun LocksViewModel.onLockAttemptStateChange(lockItem: LockItemModel, status: LockStatus) {
    // first() takes one snapshot of the panel flow and suspends until it emits.
    panelRepository
        .dataSource
        .panelFlow
        .first()
        ?.getOrNull()
        ?.let { currentPanel: Panel ->
            handleLockEvent(LockState.LockingStarted(currentPanel.panelId, currentPanel.panelCodeLength, lockItem.serial, status))
        } ?: AppLogger.log("Panel not available. Aborting locking operation.")
}
