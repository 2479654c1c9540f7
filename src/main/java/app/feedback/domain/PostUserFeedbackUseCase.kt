/*
 * Submits a user's rating and comment together with identifiers from Login and a readable device
 * name. invoke records two tracking events, builds the request, posts it, and on success resets
 * settings and turns off the feedback option on Login. The ApiResult is returned unchanged, so
 * callers handle failures themselves.
 */
package app.feedback.domain

import android.os.Build
import app.dashboard.TrackingCallback
import feedback2.FeedbackService
import app.session3.SessionBundle
import com.selvozo.data.feedback.model.SendFeedbackRequestDto
import com.selvozo.models.Login
import com.selvozo.trackingutils.PanelApi
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import result.ApiResult
import com.selvozo.models.error.ApiError

class PostUserFeedbackUseCase @Inject constructor(
    private val login: Login,
    private val repository: SessionBundle,
    feedbackDataSource: FeedbackService,
    private val trackingUtil: TrackingCallback,
    private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(params: Params): ApiResult<ApiError, Unit> = withContext(dispatcher) {
        // Both events are sent before the post, so they are recorded whether or not the request
        // succeeds.
        trackingUtil.onTrackingUpdate(PanelApi.FeedbackSent)
        trackingUtil.onTrackingUpdate(PanelApi.RateDetails(score = params.rating))

        val personId = login.personId
        val customerNumber = login.customerNumber
        val nationId = login.nationId
        val manufacturer = Build.MANUFACTURER.lowercase()
        val model = Build.MODEL.lowercase()
        // The model name often already contains the manufacturer
        val deviceName = if (model.contains(manufacturer)) {
            Build.MODEL
        } else {
            Build.MANUFACTURER + " " + Build.MODEL
        }

        val response = repository.account.postUserFeedback(
            request = SendFeedbackRequestDto(
                personId = personId,
                customerNumber = customerNumber,
                nationId = nationId,
                deviceName = deviceName,
                rating = params.rating,
                comment = params.comments
            )
        )

        // A failed post leaves settings and the feedback flag as they were.
        if (response is ApiResult.Success) {
            repository.settings.reset()
            login.hasFeedbackOptionAvailable = false
        }
        response
    }

    /**
     * rating is both the tracking score and the request rating, and comments becomes the request's
     * comment field.
     */
    data class Params(
        val rating: Int,
        val comments: String
    )
}
