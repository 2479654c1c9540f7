/*
 * Declares the Retrofit endpoints behind VideoRecordingService for a panel's video recording
 * settings, where reading and writing share one URL keyed by the panelId path segment.
 */
package com.selvozo.data.network.apis

import com.selvozo.models.error.ApiError
import com.selvozo.models.videorecording.VideoRecordingPutRequest
import com.selvozo.models.videorecording.VideoRecordingResponse
import result.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import sector.api.VideoRecordingService

interface VideoRecordingNetworkDataSource : VideoRecordingService {

    @GET("/api/panels/{panelId}/settings/videorecording")
    override suspend fun getVideoRecordingRules(
        @Path("panelId") panelId: String
    ): ApiResult<ApiError, List<VideoRecordingResponse>>

    /**
     * Sends a VideoRecordingPutRequest body by PUT and expects no payload, whereas the GET returns
     * a list of VideoRecordingResponse.
     */
    @PUT("/api/panels/{panelId}/settings/videorecording")
    override suspend fun putVideoRecordingRules(
        @Path("panelId") panelId: String,
        @Body videoRecordingRequest: VideoRecordingPutRequest
    ): ApiResult<ApiError, Unit>

}
