package com.selvozo.crow.home.products.cameras.loadingsnapshot

import com.selvozo.crow.home.products.cameras.loadingsnapshot.LoadingSnapshotViewModel.SnapshotProgress
import com.selvozo.models.error.ApiError

/**
 * State for [LoadingSnapshotViewModel].
 *
 * [apiError] is non-null when the snapshot request could not be completed.
 */
data class LoadingSnapshotUiState(
    val progress: SnapshotProgress,
    val apiError: ApiError?,
)
