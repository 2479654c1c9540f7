/*
 * Runs the directions settings view model through a load, a validation and a save. Every interface
 * below it is a reflective Proxy that answers through a lambda. The real CachedPanelRepository,
 * PanelService and SettingsRepository sit between those fakes and the use cases. The settings
 * source records the first argument of each call, so the test can check which panel id, SMS code
 * and note reach it. Idling the main looper lets queued load and save work finish before state is
 * read. Cancelling the shared job at the end stops the coroutines the repositories started.
 */
package com.selvozo.crow.home.settings.location

import android.os.Looper
import app.panel.ChangeDirectionsUseCase
import app.panel.PanelRepositoryAdapter
import app.repository.CachedPanelRepository
import app.repository.PanelService
import app.repository.SettingsRepository
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import com.selvozo.data.dto.settings.DirectionsDto
import com.selvozo.data.dto.settings.LocationDetailsDto
import com.selvozo.models.Directions
import com.selvozo.models.InstallationStatus
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import result.ApiResult
import settingsources.SettingsDataSource
import validation.ValidationError

/**
 * The directions settings: the stored directions load with the confirmed SMS code, blank text is
 * reported missing, and changed directions go to the loaded panel with the same code.
 */
@RunWith(RobolectricTestRunner::class)
class LocationAndDirectionsSettingsViewModelTest {

    /**
     * Builds an object implementing interface T whose every method call goes to answer with the
     * method's name and arguments. Java passes null args for methods without parameters, which is
     * why an empty array is substituted.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun directionsLoadValidateAndSave() {
        // Holds the first argument of every settings call, in call order. The final list therefore
        // shows the load request followed by the save request.
        val sent = mutableListOf<Any?>()
        // args[0] is read before the name is checked, so each call to this fake must have at least
        // one argument. getDirections answers with the stored note, and any other method answers
        // Success(Unit).
        val settings = fake<SettingsDataSource> { name, args ->
            sent += args[0]
            when (name) {
                "getDirections" -> ApiResult.Success(Directions().apply { note = "Gate code 12" })
                else -> ApiResult.Success(Unit)
            }
        }
        val login = fake<Login> { _, _ -> null }
        // With replay = 1 the panel emitted now is still delivered to a collector that subscribes
        // later, when the repository is built. A SharedFlow without replay would drop it.
        val panels = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
        runBlocking { panels.emit(ApiResult.Success(Panel(panelId = "P2", displayName = "Cabin", installationStatus = InstallationStatus.Active))) }
        // This one Job is the parent of both scopes, so the job.cancel() at the end stops
        // everything they launched.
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

        // "4321" is the confirmed SMS code. It reappears in both expected DTOs next to panel id
        // P2.
        val viewModel = LocationAndDirectionsSettingsViewModel(
            "4321", ChangeDirectionsUseCase(panelService, repository), PanelRepositoryAdapter(panelService, repository)
        )
        // Runs the load queued on the main looper. Afterwards the state holds the stored note in
        // Editing, and loading is false.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LocationSettingsState("Gate code 12", LocationState.Editing), viewModel.state.value)
        assertFalse(viewModel.loadingState.value)

        // A single space counts as blank, so validation reports Missing.
        viewModel.onAction(LocationAction.SetDirectionsAction(" "))
        assertEquals(listOf(ValidationError.Missing), viewModel.state.value.validation)

        viewModel.onAction(LocationAction.SetDirectionsAction("Gate code 34"))
        viewModel.onAction(LocationAction.SaveAction)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(LocationSettingsState("Gate code 34", LocationState.Saved), viewModel.state.value)
        // The first entry is the load request (panel and code). The second is the save request,
        // which also carries the new note.
        assertEquals(listOf(DirectionsDto("P2", "4321"), LocationDetailsDto("P2", "4321", "Gate code 34")), sent)
        job.cancel()
    }
}
