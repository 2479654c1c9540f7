/*
 * Builds a ZenveLixViewModel over a CachedPanelRepository fed by a replaying panel-updates flow, a
 * PeopleRepository whose source lists no persons, and a SettingsRepository. All of their
 * collaborators are reflection proxies. The panel is emitted only after the view model exists, so
 * the test covers the view model reacting to a panel that arrives later. After the emission the
 * main looper is drained. homeDataState is then expected to hold the panel's name "Cabin", its
 * code length 6, the "+46" prefix and a people count of 0.
 */
package zenvelix.viewmodel

import android.os.Looper
import app.dashboard.TrackingCallback
import app.people.UseCaseDependencies
import app.repository.CachedPanelRepository
import app.repository.PanelService
import app.repository.PeopleRepository
import app.repository.SettingsRepository
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import com.selvozo.models.InstallationStatus
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import domain.core.TrackMiniAppEventUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import result.ApiResult
import java.lang.reflect.Proxy

/**
 * The people home: when the panel loads, the home data takes the panel's name, code length and
 * phone prefix, and the permanent users counted from the panel's people.
 */
@RunWith(RobolectricTestRunner::class)
class ZenveLixViewModelTest {

    /**
     * Makes any interface whose every method is answered by one lambda from the method name and
     * arguments; a call without arguments gets an empty array.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun homeDataFollowsTheLoadedPanel() = runBlocking {
        val login = fake<Login> { name, _ -> if (name == "getPinCode") "" else null }
        // Nothing is emitted yet; with replay = 1 the later panel also reaches any collector that
        // subscribes after it.
        val panels = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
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
        val coordinator = PanelService(cached, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null },
            fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, login)
        // getPersons succeeds with an empty list, which is why the home counts 0 people.
        val people = PeopleRepository(fake { name, _ -> if (name == "getPersons") ApiResult.Success(emptyList<Any>()) else null },
            fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null })
        val settings = SettingsRepository(coordinator, fake { _, _ -> null }, fake { _, _ -> null }, CoroutineScope(job), login,
            data.settings.appearance.AppearanceSettingsDataSource(fake<androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>> { _, _ -> null }))
        val tracking = fake<TrackingCallback> { _, _ -> null }
        // UseCaseDependencies gets the same coordinator and people repository as the view model,
        // so both read one panel source.
        val viewModel = ZenveLixViewModel(coordinator, UseCaseDependencies(coordinator, people, login, Dispatchers.Unconfined),
            settings, people, TrackMiniAppEventUseCase(coordinator, tracking), tracking)

        // displayName and panelCodeLength set here are the values expected in homeDataState below.
        panels.emit(ApiResult.Success(Panel(panelId = "02P", displayName = "Cabin", installationStatus = InstallationStatus.Active, panelCodeLength = 6)))
        // Drains the main looper so work the view model posted there in response to the panel has
        // run before homeDataState is read.
        shadowOf(Looper.getMainLooper()).idle()

        val home = viewModel.homeDataState
        assertEquals("Cabin", home.propertyName)
        assertEquals(6, home.pinCodeLength)
        assertEquals("+46", home.defaultPhonePrefix)
        assertEquals(0, home.peopleCount)
        // Cancelling the job stops what was launched in the repositories' scopes built on it.
        job.cancel()
    }
}
