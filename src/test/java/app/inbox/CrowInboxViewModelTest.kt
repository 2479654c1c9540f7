/*
 * Builds CrowInboxViewModel over a real MessageRepository and in-memory MessageService fakes. It
 * observes the view model's LiveData forever and polls the main looper until the expected state
 * appears. The first test checks the loaded list and both flags; the second grows the fake's
 * backing list between loads and calls refresh. awaitUntil gives up after five seconds without
 * failing, so a state that never arrives shows up as a failed assertion afterwards.
 */
package app.inbox

import android.os.Looper
import androidx.lifecycle.Observer
import com.selvozo.models.Message
import com.selvozo.models.MessageMetaData
import com.selvozo.models.error.ApiError
import messages.MessageRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import result.ApiResult
import sector.api.MessageService

/** The inbox: the user's messages are loaded from the message service and listed. */
@RunWith(RobolectricTestRunner::class)
class CrowInboxViewModelTest {

    /**
     * Answers every list request with the same two message summaries.
     */
    private val service = object : MessageService {
        override suspend fun getUserMessage(messageId: String): ApiResult<ApiError, Message> =
            ApiResult.Success(Message(id = messageId, subject = "Welcome"))

        override suspend fun getUserMessages(): ApiResult<ApiError, List<MessageMetaData>> =
            ApiResult.Success(listOf(MessageMetaData("m1", "Welcome"), MessageMetaData("m2", "Invoice")))
    }

    @Test
    fun messagesAreLoaded() {
        val viewModel = CrowInboxViewModel(MessageRepository(service))
        val messages = mutableListOf<Any?>()
        // Every emission is kept, so the checks below can read the most recent one.
        viewModel.messages.observeForever(Observer { messages.add(it) })
        // Empty observers keep these LiveData active, so any value computed only while observed is
        // current when it is read below.
        viewModel.hasMessages.observeForever(Observer { })
        viewModel.noMessages.observeForever(Observer { })
        // Waits until loading has ended and hasMessages has turned true.
        awaitUntil { viewModel.loading.value == false && viewModel.hasMessages.value == true }

        // The last emission must be a success whose value is the list of two summaries.
        val last = messages.last() as ApiResult.Success<*>
        assertEquals(listOf("m1", "m2"), (last.value as List<*>).map { (it as MessageMetaData).id })
        assertTrue(viewModel.hasMessages.value == true)
        assertFalse(viewModel.noMessages.value == true)
    }

    /** Pull to refresh loads the messages again: a message that came in since is listed. */
    @Test
    fun refreshLoadsNewMessages() {
        val inbox = mutableListOf(MessageMetaData("m1", "Welcome"))
        val growing = object : MessageService {
            override suspend fun getUserMessage(messageId: String): ApiResult<ApiError, Message> =
                ApiResult.Success(Message(id = messageId))

            override suspend fun getUserMessages(): ApiResult<ApiError, List<MessageMetaData>> =
                ApiResult.Success(inbox.toList())
        }
        val viewModel = CrowInboxViewModel(MessageRepository(growing))
        val ids = mutableListOf<List<String>>()
        // Only successful results are recorded, each as its list of ids.
        viewModel.messages.observeForever(Observer { r -> if (r is ApiResult.Success) ids.add(r.value.map { it.id }) })
        // The first load must show only m1 before the inbox grows.
        awaitUntil { ids.lastOrNull() == listOf("m1") }

        // Added after the first load, so only the refresh can bring it into the list.
        inbox.add(MessageMetaData("m2", "Invoice"))
        viewModel.refresh()
        awaitUntil { ids.lastOrNull() == listOf("m1", "m2") }

        assertEquals(listOf("m1", "m2"), ids.last())
    }

    /**
     * Each turn idles the main looper and sleeps 20 ms, until the condition holds or 5,000 ms have
     * passed; it returns silently on timeout.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
