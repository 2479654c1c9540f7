package com.selvozo.crow.home.products.cameras.loadingsnapshot

/**
 * Forwards each value of [LoadingSnapshotViewModel.progressFlow] onto
 * [LoadingSnapshotViewModel.uiState], together with the currently stored
 * [LoadingSnapshotViewModel.apiError].
 */
internal suspend fun LoadingSnapshotViewModel.emitProgress() {
    // If progressFlow is null, nothing is emitted and this returns at once. apiError is read at
    // each emission, so a stored error reaches the UI only with the next progress value.
    progressFlow?.collect { progress ->
        _uiState.value = LoadingSnapshotUiState(progress = progress, apiError = apiError)
    }
}
