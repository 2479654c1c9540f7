/*
 * Builds a real settings view model on top of real repositories and checks that a consent request
 * reaches the settings source for the panel the cache holds. Every collaborator the chain needs
 * but this test does not use is a reflection proxy. A panel result goes through a replaying shared
 * flow into the cached panel repository, then through the panel service and settings repository to
 * the view model. Only the settings source's setArcDalsaTro call is recorded. The main looper is
 * idled after the panel is emitted and again after the launch, so queued work has run before the
 * assertions.
 */
package app.settings.ui

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.legacy.panel.LegacyPanelRepository
import app.repository.CachedPanelRepository
import app.repository.PanelService
import app.repository.PeopleRepository
import app.repository.SettingsRepository
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import com.selvozo.data.dto.settings.SetArcDalsaTroDto
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import result.ApiResult
import settingsources.SettingsDataSource
import java.lang.reflect.Proxy

/** The older video consent setting sends the consent for the panel the settings view model holds. */
@RunWith(RobolectricTestRunner::class)
class DalsaTroConsentTest {

    /**
     * Implements interface T with java.lang.reflect.Proxy: each call is handed to answer with the
     * method's name and its arguments, and answer's result is returned. The proxy passes null for
     * a call with no arguments, so an empty array is used in that case.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun consentGoesOutForTheLoadedPanel() {
        // Collects every DTO given to setArcDalsaTro; the assertions require exactly one, for
        // panel "P7".
        val sent = mutableListOf<SetArcDalsaTroDto>()
        // setArcDalsaTro answers with success so that the view model can report Success; every
        // other method returns null.
        val settings = fake<SettingsDataSource> { name, args ->
            if (name == "setArcDalsaTro") { sent += args[0] as SetArcDalsaTroDto; ApiResult.Success(Unit) } else null
        }
        // replay = 1 keeps the latest panel result, so a collector that subscribes after tryEmit
        // still receives it.
        val panels = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
        // Answers getPanelId with "P7", the same id as the panel emitted below; every other call
        // returns null.
        val login = fake<Login> { name, _ -> if (name == "getPanelId") "P7" else null }
        // One Job parents the scopes of the cache and of the settings repository, so job.cancel()
        // at the end stops the coroutines of both.
        val job = Job()
        // getPanelUpdates returns the test's flow and fetchPanel fails with ApiError.Unknown, so
        // the panel can come only from the flow. Dispatchers.Unconfined starts the cache's
        // collection on the calling thread.
        val cached = CachedPanelRepository(
            remoteSource = fake { _, _ -> null },
            smartPlugSource = fake { _, _ -> null },
            syvaVan = fake<syvavan.PanelRepository> { name, _ ->
                when (name) {
                    "getPanelUpdates" -> panels
                    "fetchPanel" -> ApiResult.Failure(ApiError.Unknown())
                    else -> null
                }
            },
            widgetEventListener = fake<PanelEventListener> { _, _ -> null },
            login = login,
            panelStoredService = fake<SyvaVan> { _, _ -> null },
            scope = CoroutineScope(Dispatchers.Unconfined + job)
        )
        // The cache is followed by seven fakes that answer null, then the shared login.
        val panelService = PanelService(cached, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null },
            fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, login)
        // The settings source is the third argument. The appearance source wraps a DataStore proxy
        // that returns null for every call.
        val repository = SettingsRepository(panelService, fake { _, _ -> null }, settings, CoroutineScope(job), login,
            data.settings.appearance.AppearanceSettingsDataSource(fake<androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>> { _, _ -> null }))
        val viewModel = SettingsViewModel(
            login,
            LegacyPanelRepository(cached, fake { _, _ -> null }, fake { _, _ -> null }, login),
            repository,
            PeopleRepository(fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }),
        )
        // The panel starts with arcDalsaTro = false, while the call below asks for true.
        panels.tryEmit(ApiResult.Success(Panel(panelId = "P7", arcDalsaTro = false)))
        // Drains work queued on the main looper so the view model can see the panel before the
        // consent call is made.
        shadowOf(Looper.getMainLooper()).idle()

        val result = MutableLiveData<ApiResult<ApiError, Unit>>()
        // The method writes its outcome into the LiveData it is given. The method is launched in
        // viewModelScope, which Robolectric runs on the main looper, so the idle below executes
        // it.
        viewModel.viewModelScope.launch { viewModel.setArcDalsaTroContinuation(result, true) }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("P7"), sent.map { it.panelId })
        assertTrue(sent.single().consent)
        assertTrue(result.value is ApiResult.Success)
        // Cancels the shared parent so the cache's and the repository's coroutines do not outlive
        // the test.
        job.cancel()
    }
}
