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

@Composable
internal fun LocksContent(fragment: LocksFragment) {
    val viewModel = fragment.viewModel
    val uiState by viewModel.uiState.collectAsState()
    val loading = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    LocksFooter(
        loading = loading,
        onRefresh = viewModel::refreshLockStatuses,
        onBack = viewModel::onAppBarBack,
        onAction = viewModel::onSettingsClicked,
        state = uiState,
        // The lock's own settings are reached through the locks settings.
        onItemClick = { viewModel.onSettingsClicked() },
        onItemToggle = { locked, lockItem ->
            // The attempt runs in the fragment's lifecycleScope, so it is cancelled when that
            // lifecycle is destroyed.
            fragment.lifecycleScope.launch {
                viewModel.onLockAttemptStateChange(lockItem, if (locked) LockStatus.Locked else LockStatus.Unlocked)
            }
        },
        scope = scope,
        onDone = { viewModel._uiState.update { it.copy(error = null) } },
        snackbarHostState = snackbarHostState,
    )
}
