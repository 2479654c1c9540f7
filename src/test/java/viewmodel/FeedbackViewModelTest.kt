/*
 * Builds a FeedbackViewModel over a PostUserFeedbackUseCase whose Login, FeedbackService and
 * tracking are reflection proxies. It submits feedback and checks both the uiState that results
 * and the request that went out. Each view model gets a fixed service answer, so one instance
 * follows the success path and another the failure path.
 */
package viewmodel

import app.dashboard.TrackingCallback
import app.feedback.domain.PostUserFeedbackUseCase
import app.session3.SessionBundle
import com.selvozo.data.feedback.model.SendFeedbackRequestDto
import com.selvozo.models.Login
import com.selvozo.models.error.ApiError
import feedback2.FeedbackService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.ApiResult
import java.lang.reflect.Proxy

/** The feedback form's send: the rating and comment go out, and the form learns how it went. */
@RunWith(RobolectricTestRunner::class)
class FeedbackViewModelTest {

    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    private fun viewModel(answer: ApiResult<ApiError, Unit>, sent: MutableList<SendFeedbackRequestDto>): FeedbackViewModel {
        // getNationId answers 46, every other getter answers "x", and any other call answers null.
        val login = fake<Login> { name, _ -> if (name == "getNationId") 46 else if (name.startsWith("get")) "x" else null }
        // Every FeedbackService call returns the given answer; only postUserFeedback requests are
        // recorded.
        val feedback = fake<FeedbackService> { name, args ->
            if (name == "postUserFeedback") sent += args[0] as SendFeedbackRequestDto
            answer
        }
        val useCase = PostUserFeedbackUseCase(login, SessionBundle(feedback, app.ui3.ConfigProvider(0), fake { _, _ -> null }),
            feedback, fake<TrackingCallback> { _, _ -> null }, Dispatchers.Unconfined)
        return FeedbackViewModel(useCase)
    }

    @Test
    fun sendingReportsSuccessOrTheError() = runBlocking {
        val sent = mutableListOf<SendFeedbackRequestDto>()
        val ok = viewModel(ApiResult.Success(Unit), sent)
        ok.submitFeedback(vote = 5, message = " Great app ")
        assertEquals(FeedbackUiState.Success, ok.uiState.value)
        // " Great app " arrives as "Great app", so the message is trimmed before it goes into the
        // request, and the vote becomes the rating.
        assertEquals(5 to "Great app", sent.single().let { it.rating to it.comment })

        val failing = viewModel(ApiResult.Failure(ApiError.ConnectionProblem("u")), mutableListOf())
        failing.submitFeedback(vote = 2, message = "")
        // A failed post leaves the form in Error, holding the same ApiError the service returned.
        assertEquals(FeedbackUiState.Error(ApiError.ConnectionProblem("u")), failing.uiState.value)
    }
}
