/*
 * Connects the view model to the loading screen: collects its UI state and turns Cancel into a
 * CancelLoading action.
 */
package com.selvozo.crow.home.products.cameras.loadingsnapshot

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.selvozo.crow.home.products.cameras.loadingsnapshot.LoadingSnapshotViewModel.SnapshotProgress

/**
 * Collects [LoadingSnapshotViewModel.uiState] and delegates all presentation to [LoadingContent].
 * Cancel emits [LoadingSnapshotAction.CancelLoading].
 */
@Composable
fun LoadingSnapshotHost(viewModel: LoadingSnapshotViewModel) {
    // Until the first emission the screen shows no step text and no error.
    val uiState by viewModel.uiState.collectAsState(
        initial = LoadingSnapshotUiState(progress = SnapshotProgress.None, apiError = null),
    )
    // Cancel writes the action straight into the view model's action holder.
    LoadingContent(uiState = uiState, onCancel = { viewModel._actions.value = LoadingSnapshotAction.CancelLoading })
}
