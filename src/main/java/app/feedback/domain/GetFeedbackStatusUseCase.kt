/*
 * Works out whether the in-app feedback form and the native rating prompt are available for the
 * current user, and returns the answer as a FeedbackDomainDto. invoke runs on the injected
 * dispatcher: it uses the person id already held by Login when there is one, and otherwise fetches
 * the user through credentials and stores that id before asking for the status. Each status answer
 * is also copied onto Login's two availability flags. A failure of either request clears both
 * flags and returns a default FeedbackDomainDto.
 */
package app.feedback.domain

import app.session3.SessionBundle
import com.selvozo.domain.feedback.model.FeedbackDomainDto
import com.selvozo.models.Login
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import logging.AppLogger
import result.ApiResult

internal class GetFeedbackStatusUseCase @Inject constructor(
    private val login: Login,
    private val feedbackRepository: SessionBundle,
    private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(): FeedbackDomainDto = withContext(dispatcher) {
        // Fast path: once an id is known, getUser is skipped entirely.
        if (login.personId.isNotEmpty()) {
            return@withContext fetchFeedbackStatus(login.personId)
        }

        when (val userResult = feedbackRepository.credentials.getUser()) {
            is ApiResult.Success -> {
                val personId = userResult.value.user?.personId

                if (personId != null) {
                    // Storing the id here means the next invoke takes the fast path.
                    login.updatePersonId(personId)
                    fetchFeedbackStatus(personId)
                } else {
                    // A user without a person id gets the default DTO, and the Login flags keep
                    // whatever values they had.
                    FeedbackDomainDto()
                }
            }
            is ApiResult.Failure -> {
                AppLogger.error("There was an error while trying to retrieve the person info!")
                login.hasFeedbackOptionAvailable = false
                login.hasGooglePlayReviewAvailable = false
                FeedbackDomainDto()
            }
        }
    }

    private suspend fun fetchFeedbackStatus(personId: String): FeedbackDomainDto {
        val feedbackStatusResult = feedbackRepository.account.getFeedbackStatus(personId)

        return when (feedbackStatusResult) {
            is ApiResult.Success -> {
                val status = feedbackStatusResult.value
                // Mirroring the flags on Login lets other code read availability without repeating
                // this request.
                login.hasFeedbackOptionAvailable = status.isFeedbackOptionAvailable
                login.hasGooglePlayReviewAvailable = status.isNativeRatingAvailable

                FeedbackDomainDto(
                    isNativeRatingAvailable = status.isNativeRatingAvailable,
                    isFeedbackOptionAvailable = status.isFeedbackOptionAvailable,
                    userHasDeclinedFeedback = status.hasDeclinedFeedback
                )
            }
            is ApiResult.Failure -> {
                AppLogger.error("There was an error while trying to retrieve the feedback status!")
                login.hasFeedbackOptionAvailable = false
                login.hasGooglePlayReviewAvailable = false
                FeedbackDomainDto()
            }
        }
    }
}
