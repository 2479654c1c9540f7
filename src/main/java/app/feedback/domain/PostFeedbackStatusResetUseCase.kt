/*
 * Overrides Login's rating and feedback flags with any non-null argument, flushes settings, then
 * posts both arguments to the account reset endpoint for login.personId. The result of that post
 * is what invoke returns.
 */
package app.feedback.domain

import app.session3.SessionBundle
import com.selvozo.data.feedback.model.ResetNativeRatingDto
import com.selvozo.models.Login
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class PostFeedbackStatusResetUseCase @Inject constructor(
    private val login: Login,
    private val repository: SessionBundle,
    private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(
        hasNativeRating: Boolean? = null,
        hasFeedback: Boolean? = null
    ) = withContext(dispatcher) {
        // Null means leave the local flag unchanged, e.g. invoke(hasFeedback = false) only touches
        // hasFeedbackOptionAvailable, yet the request still carries hasNativeRating = null.
        if (hasNativeRating != null) {
            login.hasGooglePlayReviewAvailable = hasNativeRating
        }
        if (hasFeedback != null) {
            login.hasFeedbackOptionAvailable = hasFeedback
        }
        repository.settings.flush()
        repository.account.postUserNativeReset(
            accountId = login.personId,
            ResetNativeRatingDto(
                hasNativeRating = hasNativeRating,
                hasFeedback = hasFeedback
            )
        )
    }
}
