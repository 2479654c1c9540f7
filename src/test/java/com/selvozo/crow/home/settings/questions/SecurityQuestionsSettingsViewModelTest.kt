/*
 * Runs the security question view model from typing to saving, using the same wiring as the
 * directions test. Reflective Proxy fakes sit under a real CachedPanelRepository, PanelService and
 * SettingsRepository. The settings source records only what setSecurityQuestion receives. A
 * replayed flow supplies panel P2. The test first makes the word and answer equal to get a
 * validation error. It then changes the answer and validates to reach Ready, and finally saves
 * with an SMS code and checks the request and the cleared form.
 */
package com.selvozo.crow.home.settings.questions

import android.os.Looper
import app.panel.ChangeVerificationWordsUseCase
import app.repository.CachedPanelRepository
import app.repository.PanelService
import app.repository.SettingsRepository
import app.security.SecurityQuestionError2
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import com.selvozo.data.dto.settings.SecurityQuestionDto
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import result.ApiResult
import settingsources.SettingsDataSource
import java.lang.reflect.Proxy

/**
 * The security question settings: the words are checked as they are typed, and saving sends the
 * question and answer with the SMS code for the current panel, then clears the form.
 */
@RunWith(RobolectricTestRunner::class)
class SecurityQuestionsSettingsViewModelTest {

    /**
     * Every call on the returned T goes to answer with the method name and its arguments; a
     * parameterless call gets an empty array instead of null.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun wordsAreCheckedAndSaved() {
        val sent = mutableListOf<Any?>()
        // Only setSecurityQuestion is recorded and answered with Success(Unit). Every other method
        // returns null.
        val settings = fake<SettingsDataSource> { name, args ->
            if (name == "setSecurityQuestion") { sent += args[0]; ApiResult.Success(Unit) } else null
        }
        // Login methods whose names start with "has" answer false, and all others answer null.
        val login = fake<Login> { name, _ -> if (name.startsWith("has")) false else null }
        val panels = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
        // tryEmit succeeds without suspending because replay = 1 leaves room in the buffer. The
        // panel waits there for the repository's collector.
        panels.tryEmit(ApiResult.Success(Panel(panelId = "P2")))
        // Parent of both scopes, and cancelled at the end of the test.
        val job = Job()
        val cached = CachedPanelRepository(
            remoteSource = fake { _, _ -> null },
            smartPlugSource = fake { _, _ -> null },
            syvaVan = fake<syvavan.PanelRepository> { name, _ -> if (name == "getPanelUpdates") panels else null },
            widgetEventListener = fake<PanelEventListener> { _, _ -> null },
            login = login,
            panelStoredService = fake<SyvaVan> { _, _ -> null },
            scope = CoroutineScope(Dispatchers.Unconfined + job)
        )
        val panelService = PanelService(cached, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null },
            fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, login)
        val repository = SettingsRepository(panelService, fake { _, _ -> null }, settings, CoroutineScope(job), login,
            data.settings.appearance.AppearanceSettingsDataSource(fake<androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>> { _, _ -> null }))
        val viewModel = SecurityQuestionsSettingsViewModel(ChangeVerificationWordsUseCase(panelService, repository))
        // Runs whatever the view model queued on the main looper. It is called after each group of
        // events so the state can be read.
        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        // The same text for the word and the answer produces the SameValues error once the looper
        // is idled.
        viewModel.actionHandler(QuestionsEvent.VerificationWord("Fido"))
        viewModel.actionHandler(QuestionsEvent.Answer("Fido"))
        idle()
        assertEquals(listOf(SecurityQuestionError2.SameValues), viewModel.uiState.value.validation.errors)

        // A different answer followed by Validate moves the save state to Ready.
        viewModel.actionHandler(QuestionsEvent.Answer("Brown dog"))
        viewModel.actionHandler(QuestionsEvent.Validate)
        idle()
        assertEquals(QuestionsState.Ready, viewModel.uiState.value.saveState)

        // "1234" is the SMS code. The expected DTO carries the panel id, the code, the word and
        // the answer, in that order.
        viewModel.actionHandler(QuestionsEvent.Save("1234"))
        idle()
        assertEquals(listOf(SecurityQuestionDto("P2", "1234", "Fido", "Brown dog")), sent)
        assertEquals(QuestionsState.Success, viewModel.uiState.value.saveState)
        // An empty verification word shows that the form was cleared after the successful save.
        assertEquals("", viewModel.uiState.value.verificationWord)
        job.cancel()
    }
}
