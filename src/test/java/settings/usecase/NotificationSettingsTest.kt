/*
 * Builds a SettingsRepository over a CachedPanelRepository and a PanelService whose collaborators
 * are reflection proxies, then runs GetNotificationsSettingsUseCase and
 * SetNotificationSettingUseCase against it. The SettingsDataSource proxy records the first
 * argument of every call in sent, so the test can check which panel each request carries. The read
 * takes the panel from the panel-updates flow (P2), and the toggle takes the Login's panel id
 * (P1). One Job backs the repositories' scopes and is cancelled once both calls have returned.
 */
package settings.usecase

import app.repository.CachedPanelRepository
import app.repository.PanelService
import app.repository.SettingsRepository
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import com.selvozo.data.dto.settings.NotificationSettingsDto
import com.selvozo.data.settings.model.ChannelSettingDto
import com.selvozo.data.settings.model.EventSettingDto
import com.selvozo.data.settings.model.ToggleEventSettingDto
import com.selvozo.domain.settings.model.ChannelSettingModel
import com.selvozo.domain.settings.model.EventSettingModel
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
import result.ApiResult
import settingsources.SettingsDataSource
import java.lang.reflect.Proxy

/**
 * The notification settings: the channels of the current panel are read and mapped with their
 * events, and a switched event is sent for the signed-in panel.
 */
class NotificationSettingsTest {

    /**
     * Makes any interface whose every method is answered by one lambda from the method name and
     * arguments; a null args array, as on a call without arguments, becomes an empty one.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun channelsAreReadAndAnEventSwitched() = runBlocking {
        val sent = mutableListOf<Any?>()
        // Each call is recorded before it is answered, so sent keeps the order of the requests.
        val settings = fake<SettingsDataSource> { name, args ->
            sent += args[0]
            // getNotifications answers one "push" channel holding one enabled event; any other
            // call succeeds with Unit.
            if (name == "getNotifications") {
                ApiResult.Success(listOf(ChannelSettingDto("push", "channel.push",
                    listOf(EventSettingDto("home.event.type.local", "event.local", true)))))
            } else {
                ApiResult.Success(Unit)
            }
        }
        // P1 differs from the flow's P2, so the recorded requests show which source each use case
        // takes its panel id from.
        val login = fake<Login> { name, _ -> if (name == "getPanelId") "P1" else null }
        // With replay = 1 the panel emitted next is kept for collectors that subscribe later, and
        // emit does not suspend while the buffer has room.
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
        val repository = SettingsRepository(panelService, fake { _, _ -> null }, settings, CoroutineScope(job), login,
            data.settings.appearance.AppearanceSettingsDataSource(fake<androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>> { _, _ -> null }))

        val channels = GetNotificationsSettingsUseCase(repository, panelService, Dispatchers.Unconfined)()
        SetNotificationSettingUseCase(login, repository, Dispatchers.Unconfined)(
            SetNotificationSettingUseCase.Params("push", "home.event.type.local", false))
        // Cancelling the shared job stops whatever was launched in the scopes built on it.
        job.cancel()

        // The DTO channel and its event are expected to map field for field onto the model types.
        assertEquals(ApiResult.Success(listOf(ChannelSettingModel("push", "channel.push",
            listOf(EventSettingModel("home.event.type.local", "event.local", true))))), channels)
        // The read is sent first as NotificationSettingsDto for P2, then the toggle as
        // ToggleEventSettingDto for P1 with the event switched off.
        assertEquals(listOf(NotificationSettingsDto("P2"), ToggleEventSettingDto("P1", "push", "home.event.type.local", false)), sent)
    }
}
