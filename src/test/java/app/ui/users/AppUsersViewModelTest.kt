/*
 * Builds an app users view model on top of the real chain SettingsRepository → PanelService →
 * CachedPanelRepository, where every collaborator is a reflection proxy. Only the settings data
 * source's getAppUsers and the login's getPanelId give real answers. Each test supplies the answer
 * for getAppUsers, calls getAppUsers on the view model, drains the main looper, and then reads the
 * users, error and loading LiveData. Both tests share the wiring in viewModel() and differ only in
 * the answer.
 */
package app.ui.users

import android.os.Looper
import app.repository.CachedPanelRepository
import app.repository.PanelService
import app.repository.SettingsRepository
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import com.selvozo.models.AppUser
import com.selvozo.models.Login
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

/** The app users screen lists the app users of the signed-in panel, or shows the error. */
@RunWith(RobolectricTestRunner::class)
class AppUsersViewModelTest {

    /**
     * Creates a dynamic proxy for interface T that routes every call, including toString, hashCode
     * and equals, to answer with the method name and its arguments (an empty array when there are
     * none). An answer of null for a method with a primitive result throws when the proxy unboxes
     * it.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    private fun viewModel(answer: (String) -> ApiResult<ApiError, List<AppUser>>): AppUsersViewModel {
        // Answers getAppUsers with the test's result for the panel id passed as the first
        // argument; every other method returns null.
        val settings = fake<SettingsDataSource> { name, args ->
            if (name == "getAppUsers") answer(args[0] as String) else null
        }
        // The signed-in panel id is "P1"; the first test checks that this exact id reaches the
        // data source.
        val login = fake<Login> { name, _ -> if (name == "getPanelId") "P1" else null }
        // One job is the parent of both scopes below.
        val job = Job()
        // Dispatchers.Unconfined starts launched coroutines at once in the calling thread, so this
        // repository's work runs without any further draining.
        val cached = CachedPanelRepository(
            remoteSource = fake { _, _ -> null },
            smartPlugSource = fake { _, _ -> null },
            syvaVan = fake<syvavan.PanelRepository> { name, _ -> if (name == "getPanelUpdates") MutableSharedFlow<Any>() else null },
            widgetEventListener = fake<PanelEventListener> { _, _ -> null },
            login = login,
            panelStoredService = fake<SyvaVan> { _, _ -> null },
            scope = CoroutineScope(Dispatchers.Unconfined + job)
        )
        // Only the cached repository and the login are real; the other seven dependencies are
        // proxies that return null.
        val panelService = PanelService(cached, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null },
            fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, login)
        val repository = SettingsRepository(panelService, fake { _, _ -> null }, settings, CoroutineScope(job), login,
            data.settings.appearance.AppearanceSettingsDataSource(fake<androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>> { _, _ -> null }))
        // No-op observers make each LiveData active, so any value that is only computed while
        // observed is still produced.
        return AppUsersViewModel(repository).also {
            it.users.observeForever { }
            it.error.observeForever { }
            it.loading.observeForever { }
        }
    }

    @Test
    fun usersOfTheSignedInPanel() {
        val anna = AppUser(appUserId = "AU-1", firstName = "Anna")
        val asked = mutableListOf<String>()
        // The answer records every panel id it is asked with before returning one user.
        val viewModel = viewModel { panelId -> asked += panelId; ApiResult.Success(listOf(anna)) }

        viewModel.getAppUsers()
        // Draining the main looper runs work posted there by getAppUsers before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        // The data source was asked once, with the login's panel id.
        assertEquals(listOf("P1"), asked)
        assertEquals(listOf(anna), viewModel.users.value)
        // loading must be back to false once the result has arrived.
        assertEquals(false, viewModel.loading.value)
    }

    @Test
    fun aFailureShowsTheError() {
        val error = ApiError.Unknown()
        // The answer ignores the panel id and always fails with the same error instance.
        val viewModel = viewModel { ApiResult.Failure(error) }

        viewModel.getAppUsers()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(error, viewModel.error.value)
        // On failure the users LiveData keeps no value, so it stays null.
        assertEquals(null, viewModel.users.value)
    }
}
