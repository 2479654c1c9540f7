/*
 * Renders the locks screen from the view model's state. When a lock is selected it shows that
 * lock's detail settings and returns early; otherwise it shows the list footer with refresh, back,
 * settings, item click and toggle actions. uiState and refreshRequests are collected as Compose
 * state, so new values recompose the screen. A toggle is sent to onLockAttemptStateChange, which
 * looks up the panel and starts the locking flow.
 */
package com.selvozo.crow.home.products.locks

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.selvozo.models.LockStatus
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.locks.ui.LocksFooter
import app.locks.ui.RenameLockLambda
import app.locks.ui.SoundLevelChangeLambda
import app.locks.config.LockDetailContent
import com.selvozo.crow.dialog.smscode.setResultListener

@Composable
internal fun LocksContent(fragment: LocksFragment) {
    val viewModel = fragment.viewModel
    val uiState by viewModel.uiState.collectAsState()
    // Local loading flag handed to LocksFooter; nothing else in this function writes it.
    val loading = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val selected = viewModel.selectedDoorLock
    // The refreshRequests value is what the detail screen receives as lockNameError.
    val lockNameError by viewModel.refreshRequests.collectAsState()
    // A lock's row opens its settings in place of the list; each change asks for the SMS code first.
    selected.value?.let { lockItem ->
        LockDetailContent(
            lockItem = lockItem,
            uiState = uiState,
            onBackClick = viewModel::onAppBarBack,
            onSaveNameChange = RenameLockLambda(selected, viewModel),
            withValidSmsCode = { onCancel, onValidCode -> fragment.setResultListener(onValidCode, { onCancel() }, onCancel) },
            onAutomaticLockingCheck = { enabled, smsCode -> viewModel.updateDoorLockSettings(lockItem, lockItem.copy(autolockEnabled = enabled), smsCode) },
            onSoundLevelSelect = SoundLevelChangeLambda(selected, viewModel),
            onErrorShown = viewModel::onConfigErrorShown,
            onSuccess = viewModel::onSuccess,
            lockNameError = lockNameError,
        )
        // Returning here means the list footer is not composed while a lock is selected.
        return
    }
    LocksFooter(
        loading = loading,
        onRefresh = viewModel::refreshLockStatuses,
        onBack = viewModel::onAppBarBack,
        onAction = viewModel::onSettingsClicked,
        state = uiState,
        onItemClick = viewModel::onLockClick,
        onItemToggle = { locked, lockItem ->
            // The attempt runs in the fragment's lifecycleScope, so it is cancelled when that
            // lifecycle is destroyed.
            fragment.lifecycleScope.launch {
                // locked true maps to LockStatus.Locked, false to LockStatus.Unlocked.
                viewModel.onLockAttemptStateChange(lockItem, if (locked) LockStatus.Locked else LockStatus.Unlocked)
            }
        },
        scope = scope,
        onDone = { viewModel._uiState.update { it.copy(error = null) } },
        snackbarHostState = snackbarHostState,
    )
}
