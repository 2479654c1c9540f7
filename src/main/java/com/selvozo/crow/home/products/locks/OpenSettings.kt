/*
 * Fetches the stored lock ordering. On success it sends an OpenGeneralSettings event with that
 * ordering and the locks currently held in the ui state; on failure it stores a status message in
 * the ui state instead.
 */
package com.selvozo.crow.home.products.locks

import com.selvozo.crow.locks.domain.model.toLock
import com.selvozo.models.LockOrdering
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.locks.OrderedLocksInvoke
import app.locks.ui.LocksUiState
import result.ApiResult

internal suspend fun LocksViewModel.openSettings() {
    // The ordering request runs in the repository's sessionService context.
    val orderedLocksList = withContext(locksRepository.sessionService) {
        app.locks.OrderedLocksInvoke()
    }
    when (orderedLocksList) {
        is ApiResult.Success -> {
            val orderedLocks = LockOrdering(orderedLocksList.value)
            val locks = _uiState.value.locks.map { it.toLock() }
            // trySend does not suspend; if the channel cannot accept the event, the result is
            // ignored and the event is dropped.
            eventChannel.trySend(
                element = LocksScreenEvent.OpenGeneralSettings(
                    orderedLocksList = orderedLocks,
                    locksList = ArrayList(locks),
                ),
            )
        }

        is ApiResult.Failure -> _uiState.update { currentState: LocksUiState ->
            val message = orderedLocksList.error.toStatusMessage()
            currentState.copy(errorMessage = message)
        }
    }.let { /* exhaust */ }
}
