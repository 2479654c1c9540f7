/*
 * Suspending contract for the feedback API: read a listing's feedback status, send user feedback,
 * and reset an account's native rating. Each call returns an ApiResult that carries either an
 * ApiError or the response value.
 */
package feedback2

import com.selvozo.data.feedback.model.FeedbackStatusDto
import com.selvozo.data.feedback.model.ResetNativeRatingDto
import com.selvozo.data.feedback.model.SendFeedbackRequestDto
import com.selvozo.models.error.ApiError
import result.ApiResult

interface FeedbackService {
    suspend fun getFeedbackStatus(listingToken: String): ApiResult<ApiError, FeedbackStatusDto>

    suspend fun postUserFeedback(request: SendFeedbackRequestDto): ApiResult<ApiError, Unit>

    suspend fun postUserNativeReset(accountId: String, body: ResetNativeRatingDto): ApiResult<ApiError, Unit>
}
