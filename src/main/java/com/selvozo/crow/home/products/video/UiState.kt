/*
 * The video screen is loading, showing a list of recordings, or showing an API error. The fragment
 * starts from Loading.
 */
package com.selvozo.crow.home.products.video

import com.selvozo.models.error.ApiError
import com.selvozo.models.videorecording.VideoRecordingResponse

sealed interface UiState {
    data class Success(val data: List<VideoRecordingResponse>) : UiState
    data class Error(val apiError: ApiError) : UiState
    data object Loading : UiState
}
