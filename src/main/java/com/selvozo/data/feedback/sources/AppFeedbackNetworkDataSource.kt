/*
 * Binds the FeedbackService operations to HTTP endpoints through Retrofit annotations, so Retrofit
 * generates the implementation at runtime. Each suspend call returns an ApiResult parameterised by
 * ApiError and the response payload.
 */
package com.selvozo.data.feedback.sources

import com.selvozo.data.feedback.model.FeedbackStatusDto
import com.selvozo.data.feedback.model.ResetNativeRatingDto
import com.selvozo.data.feedback.model.SendFeedbackRequestDto
import com.selvozo.models.error.ApiError
import feedback2.FeedbackService
import result.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AppFeedbackNetworkDataSource : FeedbackService {
    @POST("/api/persons-feedback/feedback")
    override suspend fun postUserFeedback(
        @Body feedback: SendFeedbackRequestDto
    ): ApiResult<ApiError, Unit>

    /**
     * Posts to the same status path that getFeedbackStatus reads, with personId filled into the
     * URL.
     */
    @POST("/api/persons-feedback/{personId}/status")
    override suspend fun postUserNativeReset(
        @Path("personId") personId: String,
        @Body resetNative: ResetNativeRatingDto
    ): ApiResult<ApiError, Unit>

    @GET("/api/persons-feedback/{personId}/status")
    override suspend fun getFeedbackStatus(
        @Path("personId") personId: String,
    ): ApiResult<ApiError, FeedbackStatusDto>
}
