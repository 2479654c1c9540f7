/*
 * The view model sends these one-shot events to the fragment. The fragment turns each into a
 * dialog, an opening of the video app, or navigation to camera rules.
 */
package com.selvozo.crow.home.products.video

import com.selvozo.crow.dialog.dalsatro.DalsaTroResult
import com.selvozo.models.videorecording.VideoRecordingResponse

sealed interface UiEvent {
    data object LaunchVideoDialog : UiEvent
    data object LaunchVideoOverlay : UiEvent
    /**
     * dalsaTroResult may be null; this fragment reads only userName.
     */
    data class OpenVideo(val userName: String, val dalsaTroResult: DalsaTroResult?) : UiEvent
    data class OnCameraClick(val selectedCamera: VideoRecordingResponse) : UiEvent
}
