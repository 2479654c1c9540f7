/*
 * Switches between the lock list and one lock's detail view based on which door lock the view
 * model has selected. The view model's flows are collected as Compose state, so each emission
 * recomposes the screen. User actions in either view are passed straight to view model methods.
 */
package app.locks.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.locks.config.LockDetailScreen
import com.selvozo.crow.home.products.locks.LockingCancellationHandler
import com.selvozo.crow.home.products.locks.LocksViewModel

@Composable
fun LockScreen(
    viewModel: LocksViewModel,
    lockingCancellationHandler: LockingCancellationHandler,
) {
    // The flow needs a starting value, so the screen first renders in the loading state until the
    // first real state arrives.
    val uiState by viewModel.uiState.collectAsState(
        initial = LocksUiState(
            isLoading = true
        )
    )

    val selectedDoorItem by viewModel.selectedDoorLock.collectAsState()

    // Starts as null, which means no error is passed to the detail view until the refresh flow
    // emits.
    val lockNameChangeError by viewModel.refreshRequests.collectAsState(
        initial = null
    )

    // A null selection shows the list, and clicking an item calls onLockClick. Any non-null
    // selection swaps the whole screen for that lock's detail view.
    if (selectedDoorItem == null) {
        LocksScreen(
            locksUiState = uiState,
            onOpenSettings = viewModel::openSettings,
            onAppBarBack = viewModel::onAppBarBackEvent,
            onLockStatusChanged = viewModel::onLockAttemptStateChange,
            onLockErrorShown = viewModel::onErrorMessageShown,
            onRefresh = viewModel::refreshLockStatuses,
            modifier = Modifier.fillMaxWidth(1f),
            onLockItemClicked = viewModel::onLockClick,
        )
    } else {
        // The rename, auto-lock and sound-level handlers are built from the selected lock, so they
        // act on that lock alone.
        LockDetailScreen.LockDetailContent(
            doorLock = selectedDoorItem!!,
            locksUiState = uiState,
            onAppBarBack = viewModel::onAppBarBackEvent,
            onRenamed = renameLockLambda(selectedDoorItem, viewModel),
            lockingCancellationHandler = lockingCancellationHandler,
            onAutoLockChange = autoLockChangeLambda(selectedDoorItem, viewModel),
            onSoundLevelChanged = soundLevelChangeLambda(selectedDoorItem, viewModel),
            onConfigErrorShown = viewModel::onConfigErrorShown,
            onSuccess = viewModel::onSuccess,
            modifier = Modifier.fillMaxWidth(1f),
            lockNameChangeError = lockNameChangeError
        )
    }
}
