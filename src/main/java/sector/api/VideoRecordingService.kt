/*
 * Reads a panel's video recording rules as a list of VideoRecordingResponse and writes them as one
 * VideoRecordingPutRequest, so the read and write types differ.
 */
package sector.api

import com.selvozo.models.error.ApiError
import com.selvozo.models.videorecording.VideoRecordingPutRequest
import com.selvozo.models.videorecording.VideoRecordingResponse
import result.ApiResult

interface VideoRecordingService {

    suspend fun getVideoRecordingRules(panelId: String): ApiResult<ApiError, List<VideoRecordingResponse>>

    suspend fun putVideoRecordingRules(
        panelId: String, videoRecording: VideoRecordingPutRequest,
    ): ApiResult<ApiError, Unit>
}
