/*
 * Serves video recording rules for a panel from FifthSupplier or SixthSupplier, chosen by panelId
 * through selectByType. putVideoRecordingRules reads the list the same way and updates the entries
 * whose cameraId matches the request. It then passes the same selector a write to
 * VideoRecordingDefaults or FrontDoorRecordingDefaults. Both calls wait 300 ms and only return
 * Success.
 */
package app.demo.services

import kotlinx.coroutines.delay
import app.misc.selectByType
import app.panel4.FrontDoorRecordingDefaults
import app.panel4.VideoRecordingDefaults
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

        val result: List<VideoRecordingResponse> = panelId.selectByType(
            FifthSupplier,
            SixthSupplier,
        )

        return ApiResult.Success(result)
    }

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
                // For example, a matching cameraId with arm "partialarmed" and enabled true sets
                // whenPartiallyArming to true. A null enabled, or any other arm value, leaves the
                // item unchanged. Every item sharing that cameraId is updated.
                val arm = videoRecordingRequest.enabled
                if (arm != null) {
                    when (videoRecordingRequest.arm) {
                        "disarmed" -> item.copy(whenDisarming = arm)
                        "partialarmed" -> item.copy(whenPartiallyArming = arm)
                        else -> item
                    }
                } else {
                    item
                }
            } else {
                item
            }
        }

        // The lambdas follow the order of the suppliers above: the first writes
        // VideoRecordingDefaults and the second writes FrontDoorRecordingDefaults.
        panelId.selectByType(
            { VideoRecordingDefaults.videoRecordings = list },
            { FrontDoorRecordingDefaults.frontDoorRecordings = list },
        )

        return ApiResult.Success(Unit)
    }
}
