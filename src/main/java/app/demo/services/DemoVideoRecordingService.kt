package app.demo.services

import kotlinx.coroutines.delay
import app.misc.selectByType
import com.selvozo.models.error.ApiError
import com.selvozo.models.videorecording.VideoRecordingPutRequest
import com.selvozo.models.videorecording.VideoRecordingResponse
import demo.FifthSupplier
import demo.SixthSupplier
import result.ApiResult
import sector.api.VideoRecordingService

class DemoVideoRecordingService : VideoRecordingService {

    override suspend fun getVideoRecordingRules(panelId: String): ApiResult<ApiError, List<VideoRecordingResponse>> {
        delay(300)

        // The rules come from selectByType on panelId with the two suppliers.
        val result: List<VideoRecordingResponse> = panelId.selectByType(
            FifthSupplier,
            SixthSupplier,
        )

        return ApiResult.Success(result)
    }

    /**
     * This always succeeds. Every item sharing the requested cameraId is updated, not just the
     * first.
     */
    override suspend fun putVideoRecordingRules(
        panelId: String,
        videoRecordingRequest: VideoRecordingPutRequest,
    ): ApiResult<ApiError, Unit> {
        delay(300)

        val result: List<VideoRecordingResponse> = panelId.selectByType(
            FifthSupplier,
            SixthSupplier,
        )

        // Only the pause flag of the requested camera and event type changes.
        val list = result.map { item ->
            if (videoRecordingRequest.cameraId == item.cameraId) {
                val arm = videoRecordingRequest.pause
                // A null pause leaves even the matching camera untouched.
                if (arm != null) {
                    // Only "disarmed" and "partialarmed" are matched, case-sensitively. Any other
                    // event type returns the item unchanged.
                    when (videoRecordingRequest.eventType) {
                        "disarmed" -> item.copy(pauseDisarmed = arm)
                        "partialarmed" -> item.copy(pausePartialArmed = arm)
                        else -> item
                    }
                } else {
                    item
                }
            } else {
                item
            }
        }

        panelId.selectByType(
            { list },
            { list },
        )

        return ApiResult.Success(Unit)
    }
}
