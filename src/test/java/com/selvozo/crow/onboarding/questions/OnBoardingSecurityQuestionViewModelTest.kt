/*
 * Checks OnBoardingSecurityQuestionViewModel's field validation, with its services built over
 * proxies that answer null, so no panel or settings call gives data. A one-letter question yields
 * TooShort. A question and an answer that differ only in case, Rome and rome, then make both
 * questionValidation and answerValidation report SameValues.
 */
package com.selvozo.crow.onboarding.questions

import android.os.Looper
import app.repository.CachedPanelRepository
import app.repository.PanelService
import app.repository.SettingsRepository
import app.security.SecurityQuestionError
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import com.selvozo.models.Login
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The onboarding's security question form checks the question and the answer against each other. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingSecurityQuestionViewModelTest {

    /**
     * Each proxied call ends in answer with the method's name; a call without arguments gets an
     * empty array.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun answerEqualToTheQuestionIsRefused() {
        val login = fake<Login> { _, _ -> null }
        val job = Job()
        // getPanelUpdates returns a flow that never emits, so no panel reaches the view model
        // during the test.
        val cached = CachedPanelRepository(
            remoteSource = fake { _, _ -> null },
            smartPlugSource = fake { _, _ -> null },
            syvaVan = fake<syvavan.PanelRepository> { name, _ -> if (name == "getPanelUpdates") MutableSharedFlow<Any>() else null },
            widgetEventListener = fake<PanelEventListener> { _, _ -> null },
            login = login,
            panelStoredService = fake<SyvaVan> { _, _ -> null },
            scope = CoroutineScope(Dispatchers.Unconfined + job)
        )
        val panelService = PanelService(cached, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null },
            fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, login)
        val settings = SettingsRepository(panelService, fake { _, _ -> null }, fake { _, _ -> null }, CoroutineScope(job), login,
            data.settings.appearance.AppearanceSettingsDataSource(fake<androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>> { _, _ -> null }))
        // Only the question and answer events are used, so the services are needed just to
        // construct the view model.
        val viewModel = OnBoardingSecurityQuestionViewModel(panelService, settings)

        // A single character gives TooShort, and the assertion compares it with a new TooShort()
        // by equality.
        viewModel.actionHandler(QuestionEvent.Question("a"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SecurityQuestionError.TooShort(), runBlocking { viewModel.questionValidation.first() })

        // Rome and rome differ only in case, so the check that finds them the same ignores case.
        viewModel.actionHandler(QuestionEvent.Question("Rome"))
        viewModel.actionHandler(QuestionEvent.Answer("rome"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SecurityQuestionError.SameValues, runBlocking { viewModel.questionValidation.first() })
        // The same error is set on the answer field too, so both fields report it.
        assertEquals(SecurityQuestionError.SameValues, runBlocking { viewModel.answerValidation.first() })
        // Cancelling job stops the coroutines started on the scopes built with it.
        job.cancel()
    }
}
