/*
 * Holds two recordings, ids 1 and 2, each with one camera rule. Both rules use 1L as their first
 * argument.
 */
package app.panel4

import com.selvozo.models.videorecording.CameraRuleResponse
import com.selvozo.models.videorecording.VideoRecordingResponse

object VideoRecordingDefaults {
    /**
     * The string Kid\'s room below uses \', which Kotlin reads as a plain apostrophe.
     */
    var videoRecordings: List<VideoRecordingResponse> = listOf<VideoRecordingResponse>(
        VideoRecordingResponse(
            1L,
            "Garden",
            false,
            true,
            listOf(CameraRuleResponse(1L, "Garden"))
        ),
        VideoRecordingResponse(
            2L,
            "Kid\'s room",
            true,
            true,
            listOf(CameraRuleResponse(1L, "Kid\'s room"))
        )
    )
}
