/*
 * Runs PostUserFeedbackUseCase against reflection-built fakes and records what it sends, what it
 * tracks and what it writes back to the login. The Login fake answers three getters and logs every
 * other call with its first argument, so any setter the use case calls lands in loginWrites. The
 * feedback fake captures the request DTO, and the tracking fake keeps events in the order they
 * arrive. Dispatchers.Unconfined starts the use case's work on the runBlocking thread.
 */
package app.feedback.domain

import app.dashboard.TrackingCallback
import app.session3.SessionBundle
import com.selvozo.data.feedback.model.SendFeedbackRequestDto
import com.selvozo.models.Login
import com.selvozo.trackingutils.PanelApi
import com.selvozo.trackingutils.TrackingEvent
import feedback2.FeedbackService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.ApiResult
import java.lang.reflect.Proxy

/** Sending feedback posts the rating and comment for the person and then stops offering the form. */
@RunWith(RobolectricTestRunner::class)
class PostUserFeedbackTest {

    /**
     * Creates a java.lang.reflect.Proxy for interface T that routes every method call to answer
     * with the method name and its arguments; a call with no arguments gets an empty array instead
     * of null. A null answer for a method with a primitive return type makes the proxy throw.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun feedbackIsPostedAndTheOptionSwitchedOff() = runBlocking {
        val sent = mutableListOf<SendFeedbackRequestDto>()
        val events = mutableListOf<TrackingEvent>()
        val loginWrites = mutableListOf<Pair<String, Any?>>()
        // getNationId answers 46, the value later expected in the request; the else branch returns
        // null, so any getter not named here reads as null.
        val login = fake<Login> { name, args ->
            when (name) {
                "getPersonId" -> "person-9"
                "getCustomerNumber" -> "C-100"
                "getNationId" -> 46
                else -> { loginWrites += name to args.firstOrNull(); null }
            }
        }
        val feedback = fake<FeedbackService> { name, args ->
            if (name == "postUserFeedback") sent += args[0] as SendFeedbackRequestDto
            // Every proxied call answers success, not just postUserFeedback.
            ApiResult.Success(Unit)
        }
        // The same feedback fake goes into the session bundle and is also passed as the direct
        // service argument.
        val useCase = PostUserFeedbackUseCase(
            login,
            SessionBundle(feedback, app.ui3.ConfigProvider(0), fake { _, _ -> null }),
            feedback,
            fake<TrackingCallback> { _, args -> events += args[0] as TrackingEvent },
            Dispatchers.Unconfined,
        )

        val result = useCase(PostUserFeedbackUseCase.Params(rating = 4, comments = "Works well"))

        assertEquals(ApiResult.Success(Unit), result)
        // The single sent DTO's fields are compared as one list: the identity comes from the
        // login, and rating and comment come from the params.
        assertEquals(listOf("person-9", "C-100", 46, 4, "Works well"),
            sent.single().let { listOf(it.personId, it.customerNumber, it.nationId, it.rating, it.comment) })
        // Order matters here: FeedbackSent comes first, then the rating event carrying 4.
        assertEquals(listOf(PanelApi.FeedbackSent, PanelApi.RateDetails(4)), events)
        // Exactly one write reaches the login, which switches the feedback option off; any other
        // non-getter call would appear here and fail the test.
        assertEquals(listOf("setHasFeedbackOptionAvailable" to false), loginWrites)
    }
}
