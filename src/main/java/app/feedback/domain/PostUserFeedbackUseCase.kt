package app.feedback.domain

import android.os.Build
import app.dashboard.TrackingCallback
import app.feedback.data.FeedbackDataSource
import app.session3.SessionBundle
import com.selvozo.data.feedback.model.SendFeedbackRequestDto
import com.selvozo.models.Login
import com.selvozo.trackingutils.AppEvent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import result.ApiResult
import com.selvozo.models.error.ApiError

class PostUserFeedbackUseCase @Inject constructor(
    private val login: Login,
    private val repository: SessionBundle,
    feedbackDataSource: FeedbackDataSource,
    private val trackingUtil: TrackingCallback,
    private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(params: Params): ApiResult<ApiError, Unit> = withContext(dispatcher) {
        // Both events are tracked before posting, so they are recorded even when the request
        // fails.
        trackingUtil.onTrackingUpdate(AppEvent.FeedbackSentEvent)
        trackingUtil.onTrackingUpdate(AppEvent.RateDetailsEvent(rating = params.rating))

        val personId = login.personId
        val customerNumber = login.customerNumber
        val nationId = login.nationId
        // Lowercase comparison only: manufacturer "Acme" with model "ACME X1" sends "ACME X1",
        // while model "X1" sends "Acme X1". The original case is kept.
        val manufacturer = Build.MANUFACTURER.lowercase()
        val model = Build.MODEL.lowercase()
        // The model name often already contains the manufacturer
        val deviceName = if (model.contains(manufacturer)) {
            Build.MODEL
        } else {
            Build.MANUFACTURER + " " + Build.MODEL
        }

        val response = repository.account.postUserFeedback(
            sendFeedbackRequestDto = SendFeedbackRequestDto(
                personId = personId,
                customerNumber = customerNumber,
                nationId = nationId,
                deviceName = deviceName,
                rating = params.rating,
                comment = params.comments
            )
        )

        // The feedback option is switched off only after a successful post. A failure is returned
        // without touching any state.
        if (response is ApiResult.Success) {
            repository.settings.d()
            login.setHasFeedbackOptionAvailable(false)
        }
        response
    }

    data class Params(
        val rating: Int,
        val comments: String
    )
}
