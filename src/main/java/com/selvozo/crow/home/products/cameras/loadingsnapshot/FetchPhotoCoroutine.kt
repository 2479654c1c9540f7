package com.selvozo.crow.home.products.cameras.loadingsnapshot

import result.ApiResult

/**
 * Calls [TakePictureUseCase] for the camera id stored in the saved state. Stores the result in
 * [LoadingSnapshotViewModel.photo] and emits [LoadingSnapshotAction.NavigateToSnapshot] on success.
 * On failure stops loading and stores the error in [LoadingSnapshotViewModel.apiError].
 */
internal suspend fun LoadingSnapshotViewModel.fetchPicture() {
    // A missing camera id becomes an empty string and is still passed to the use case.
    val cameraId: String = savedStateHandle["photoCameraId"] ?: ""
    when (val result = takePictureUseCase(cameraId)) {
        is ApiResult.Success -> {
            // The photo is stored before navigation is requested.
            photo = result.value
            _actions.value = LoadingSnapshotAction.NavigateToSnapshot(result.value)
        }
        is ApiResult.Failure -> {
            // The error is only stored here. It appears in uiState when emitProgress collects the
            // next progress value.
            isLoading = false
            apiError = result.error
        }
    }
}
