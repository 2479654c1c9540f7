/*
 * Checks that the push notifications configuration reports app notifications as on exactly when
 * the settings source lists a push channel whose local event is enabled. A SettingsDataSource
 * proxy answers every call with that single channel. The config helper builds the cache, panel
 * service and settings repository around it, runs the use case with the Robolectric application as
 * context, and returns the resulting model. System notifications are expected on in both cases.
 */
package app.automation.tips

import org.robolectric.RuntimeEnvironment
import app.automation.GetPushNotificationsConfigurationUseCase
import app.automation.invoke
import app.repository.CachedPanelRepository
import app.repository.PanelService
import app.repository.SettingsRepository
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import com.selvozo.data.settings.model.ChannelSettingDto
import com.selvozo.data.settings.model.EventSettingDto
import com.selvozo.domain.automation.model.PushNotificationsConfigModel
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.ApiResult
import settings.usecase.GetNotificationsSettingsUseCase
import settingsources.SettingsDataSource
import java.lang.reflect.Proxy

/**
 * The automation tips read whether push notifications are on: the system's switch and the
 * panel's push channel for local events.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationsConfigTest {

    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    /**
     * The whole setup runs inside runBlocking so emit and the suspending use case can be called;
     * the final expression, config, becomes the helper's result.
     */
    private fun config(localPushEnabled: Boolean) = runBlocking {
        // Every call on the settings source returns the same list whatever its arguments, so only
        // localPushEnabled varies between runs.
        val settings = fake<SettingsDataSource> { _, _ ->
            ApiResult.Success(listOf(ChannelSettingDto("push", "channel.push",
                listOf(EventSettingDto("home.event.type.local", "event.local", localPushEnabled)))))
        }
        // Login reports P1 while the panel flow carries P2; because the settings proxy ignores its
        // arguments, the expected results do not depend on which id is used.
        val login = fake<Login> { name, _ -> if (name == "getPanelId") "P1" else null }
        val panels = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
        panels.emit(ApiResult.Success(Panel(panelId = "P2")))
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
        // The repository's scope uses the same job as the cache, so the single cancel below stops
        // coroutines in both.
        val repository = SettingsRepository(panelService, fake { _, _ -> null }, settings, CoroutineScope(job), login,
            data.settings.appearance.AppearanceSettingsDataSource(fake<androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>> { _, _ -> null }))

        // Both dispatchers are Unconfined, so the use case starts on the runBlocking thread
        // instead of switching threads.
        val config = GetPushNotificationsConfigurationUseCase(RuntimeEnvironment.getApplication(),
            GetNotificationsSettingsUseCase(repository, panelService, Dispatchers.Unconfined), Dispatchers.Unconfined)()
        job.cancel()
        config
    }

    @Test
    fun appNotificationsFollowThePushChannel() {
        // The system flag is expected to be true in both calls, so only the app flag follows
        // localPushEnabled.
        assertEquals(PushNotificationsConfigModel(isSystemNotificationsEnabled = true, isAppNotificationsEnabled = true), config(true))
        assertEquals(PushNotificationsConfigModel(isSystemNotificationsEnabled = true, isAppNotificationsEnabled = false), config(false))
    }
}
