/*
 * Builds ChatSessionInteractor from a Proxy-faked Login, a PanelService over a repository that
 * replays one legacy panel, and Robolectric's real SharedPreferences, then checks
 * prepareChatSettings. All three interactors share the "chat" preferences file, so the user who
 * last opened the chat carries over from one to the next. Opening it again with the same user id
 * does not ask for a clear, while a different id does. Each login gets its own PanelService and
 * panel flow, but every repository runs in a scope under the one job cancelled at the end.
 */
package com.selvozo.chatbot

import android.content.Context
import app.repository.CachedPanelRepository
import app.repository.PanelService
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import com.selvozo.chatbot.domain.interactor.ChatSessionInteractor
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import result.ApiResult
import java.lang.reflect.Proxy

/**
 * The chat's settings come from the signed-in user and the panel: the filter names the panel type,
 * and the chat history is cleared when another user opens the chat.
 */
@RunWith(RobolectricTestRunner::class)
class ChatSessionInteractorTest {

    /**
     * The same Proxy fake as elsewhere: any method the answer does not name returns null.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    /**
     * Parent of every repository scope built in this test, cancelled once the assertions are done.
     */
    private val job = Job()

    /**
     * Answers only the four getters the settings are built from; the id is the one value that
     * differs between users.
     */
    private fun login(userId: String) = fake<Login> { name, _ ->
        when (name) {
            "getUserId" -> userId
            "getCellPhone" -> "+46700000000"
            "getCountryCode" -> "SE"
            "getNationId" -> 1
            else -> null
        }
    }

    private fun panelService(login: Login): PanelService {
        val panels = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
        // tryEmit succeeds without suspending because the replay buffer has room; this legacy
        // panel is the one the filter checked below is built for.
        panels.tryEmit(ApiResult.Success(Panel(panelId = "P1").apply { isLegacy = true }))
        val cached = CachedPanelRepository(
            remoteSource = fake { _, _ -> null },
            smartPlugSource = fake { _, _ -> null },
            syvaVan = fake<syvavan.PanelRepository> { name, _ -> if (name == "getPanelUpdates") panels else null },
            widgetEventListener = fake<PanelEventListener> { _, _ -> null },
            login = login,
            panelStoredService = fake<SyvaVan> { _, _ -> null },
            scope = CoroutineScope(Dispatchers.Unconfined + job)
        )
        // The same login goes to both the repository and the PanelService.
        return PanelService(cached, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null },
            fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, login)
    }

    @Test
    fun anotherUserClearsTheChat() = runBlocking {
        // A real preferences file that starts empty in each test, so the first call has no earlier
        // user to compare with.
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("chat", Context.MODE_PRIVATE)
        val anna = login("anna")
        val first = ChatSessionInteractor(anna, panelService(anna), preferences).prepareChatSettings()
        assertEquals(listOf("Android", "App", "TC"), first.filter)
        // With the login answering country code SE, the expected language is sv.
        assertEquals("sv", first.language)
        // The first user on empty preferences must not trigger a clear.
        assertFalse(first.shouldClearChat)
        // A new interactor for the same user still must not clear, which shows the stored id is
        // read back from preferences.
        assertFalse(ChatSessionInteractor(anna, panelService(anna), preferences).prepareChatSettings().shouldClearChat)

        val bo = login("bo")
        // A different user id on the same preferences must clear the chat.
        assertTrue(ChatSessionInteractor(bo, panelService(bo), preferences).prepareChatSettings().shouldClearChat)
        job.cancel()
    }
}
