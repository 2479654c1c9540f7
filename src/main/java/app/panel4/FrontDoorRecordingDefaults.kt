/*
 * Holds one recording, id 1, with a single camera rule. Because it is a read-only List in a var,
 * changes come by assigning a new list.
 */
package app.panel4

import com.selvozo.models.videorecording.CameraRuleResponse
import com.selvozo.models.videorecording.VideoRecordingResponse

object FrontDoorRecordingDefaults {
    var frontDoorRecordings: List<VideoRecordingResponse> = listOf(
        VideoRecordingResponse(
            1L,
            "Front door",
            true,
            true,
            listOf(CameraRuleResponse(1L, "Front door"))
        )
    )
}
