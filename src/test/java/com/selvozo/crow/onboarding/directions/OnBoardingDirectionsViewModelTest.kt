/*
 * Checks OnBoardingDirectionsViewModel's validation and save path, with PanelService and
 * SettingsRepository built over reflective proxies that answer null, apart from a panel-updates
 * flow that never emits. Directions of 251 characters yield a single TooLong(251) error.
 * Whitespace-only directions clear the errors, and a Save with an SMS code then emits
 * EmptyDirections on actions instead of sending anything.
 */
package com.selvozo.crow.onboarding.directions

import android.os.Looper
import app.repository.CachedPanelRepository
import app.repository.PanelService
import app.repository.SettingsRepository
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import com.selvozo.models.Login
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import validation.DirectionsError

/** The onboarding's directions: over 250 characters are refused, and no directions send nothing. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingDirectionsViewModelTest {

    /**
     * Each proxied call ends in answer; a call without arguments passes an empty array in place of
     * null.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun tooLongDirectionsAreRefusedAndEmptyOnesAreNotSent() {
        val login = fake<Login> { _, _ -> null }
        val job = Job()
        // getPanelUpdates returns a shared flow without replay that nothing emits to, so no panel
        // ever reaches the view model.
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
        // SettingsRepository runs in a scope built on job, so the cancel at the end stops its
        // coroutines too; its appearance source wraps a DataStore proxy that returns null.
        val settings = SettingsRepository(panelService, fake { _, _ -> null }, fake { _, _ -> null }, CoroutineScope(job), login,
            data.settings.appearance.AppearanceSettingsDataSource(fake<androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>> { _, _ -> null }))
        val viewModel = OnBoardingDirectionsViewModel(panelService, settings)
        val results = mutableListOf<DirectionsResult>()
        // Collected on Unconfined so that each DirectionsResult is recorded as soon as it is
        // emitted.
        CoroutineScope(Dispatchers.Unconfined + job).launch { viewModel.actions.collect { results += it } }

        // 251 is one over the 250 limit, and the error carries that length, 251.
        viewModel.actionHandler(OnBoardingDirectionsAction.Directions("x".repeat(251)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(DirectionsError.TooLong(251)), runBlocking { viewModel.directionsValidation.first() })

        // Three spaces count as no directions: the errors clear, and the Save below is answered
        // with EmptyDirections.
        viewModel.actionHandler(OnBoardingDirectionsAction.Directions("   "))
        viewModel.actionHandler(OnBoardingDirectionsAction.Save("123456"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<DirectionsError>(), runBlocking { viewModel.directionsValidation.first() })
        // Exactly one result means nothing else was emitted, so no save outcome was produced.
        assertEquals(listOf<DirectionsResult>(DirectionsResult.EmptyDirections), results)
        job.cancel()
    }
}
