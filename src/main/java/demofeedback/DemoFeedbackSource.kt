package demofeedback

import com.selvozo.data.feedback.model.FeedbackStatusDto
import com.selvozo.data.feedback.model.ResetNativeRatingDto
import com.selvozo.data.feedback.model.SendFeedbackRequestDto
import com.selvozo.models.error.ApiError
import feedback2.FeedbackService
import result.ApiResult

/**
 * Feedback in demo mode: the demo user is offered neither feedback nor a rating, and what is sent
 * is accepted and not passed on. [kind] told apart the demo classes that the shrinker merged into
 * one.
 */
class DemoFeedbackSource(private val kind: Int) : FeedbackService {

    override suspend fun getFeedbackStatus(listingToken: String): ApiResult<ApiError, FeedbackStatusDto> =
        ApiResult.Success(FeedbackStatusDto())

    override suspend fun postUserFeedback(request: SendFeedbackRequestDto): ApiResult<ApiError, Unit> =
        ApiResult.Success(Unit)

    override suspend fun postUserNativeReset(accountId: String, body: ResetNativeRatingDto): ApiResult<ApiError, Unit> =
        ApiResult.Success(Unit)
}
