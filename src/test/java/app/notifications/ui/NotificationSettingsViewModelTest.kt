/*
 * Wires NotificationSettingsViewModel to a real SettingsRepository, PanelService and
 * CachedPanelRepository whose outside sources are method-name proxies. The current panel reaches
 * the cache through a replaying shared flow of panel updates. The settings source answers
 * getNotifications from a mutable flag and treats any other call as a toggle: it records the
 * argument and updates the flag, so a later read reflects the saved value. The test reads the push
 * list, runs SaveSettingsCoroutine on the view model's scope and idles the Robolectric main looper
 * after each step. It then checks the DTO that was sent and the list that follows.
 */
package app.notifications.ui

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.repository.CachedPanelRepository
import app.repository.PanelService
import app.repository.SettingsRepository
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import com.selvozo.crow.home.settings.notifications.NotificationChannel
import com.selvozo.crow.home.settings.notifications.NotificationEventType
import com.selvozo.data.settings.model.ChannelSettingDto
import com.selvozo.data.settings.model.EventSettingDto
import com.selvozo.data.settings.model.ToggleEventSettingDto
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import result.ApiResult
import settingsources.SettingsDataSource
import java.lang.reflect.Proxy

/**
 * The notification settings screen's model: the panel's push settings are read, and a switched
 * setting is saved for the panel and read again.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsViewModelTest {

    /**
     * Reflection proxy that passes the method name and the arguments, or an empty array, to
     * answer. Any method that answer does not handle returns null.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun aSettingIsReadAndSwitched() {
        val sent = mutableListOf<Any?>()
        // alarmOn is the state shared by the fake's read and save paths. getNotifications builds
        // its single event from it on every call.
        var alarmOn = false
        val settings = fake<SettingsDataSource> { name, args ->
            if (name == "getNotifications") {
                // One push channel holding one "alarm" event, which the view model is expected to
                // show as the Alarm setting under the Push channel.
                ApiResult.Success(listOf(ChannelSettingDto("push", "channel.push",
                    listOf(EventSettingDto("alarm", "event.alarm", alarmOn)))))
            } else {
                // Any call other than getNotifications counts as a save. Its first argument must
                // be a ToggleEventSettingDto, or the cast below throws.
                sent += args[0]
                alarmOn = (args[0] as ToggleEventSettingDto).enabled
                ApiResult.Success(Unit)
            }
        }
        // Every Login method whose name starts with "has" answers false. All other Login calls
        // return null.
        val login = fake<Login> { name, _ -> if (name.startsWith("has")) false else null }
        // With replay = 1, tryEmit succeeds even with no subscribers yet, and "P2" stays cached
        // for the cache's collector when it subscribes later.
        val panels = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
        panels.tryEmit(ApiResult.Success(Panel(panelId = "P2")))
        val job = Job()
        // Only syvaVan supplies data, through getPanelUpdates. The other sources return null for
        // every call.
        val cached = CachedPanelRepository(
            remoteSource = fake { _, _ -> null },
            smartPlugSource = fake { _, _ -> null },
            syvaVan = fake<syvavan.PanelRepository> { name, _ -> if (name == "getPanelUpdates") panels else null },
            widgetEventListener = fake<PanelEventListener> { _, _ -> null },
            login = login,
            panelStoredService = fake<SyvaVan> { _, _ -> null },
            scope = CoroutineScope(Dispatchers.Unconfined + job)
        )
        // The seven proxies between the cache and login answer null to every call.
        val panelService = PanelService(cached, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null },
            fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, login)
        // The repository's scope shares the same Job, so a single cancel stops both the
        // repository's work and the cache's.
        val repository = SettingsRepository(panelService, fake { _, _ -> null }, settings, CoroutineScope(job), login,
            data.settings.appearance.AppearanceSettingsDataSource(fake<androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>> { _, _ -> null }))

        val viewModel = NotificationSettingsViewModel(repository, login, panelService)
        // An active observer keeps the LiveData active so that its loading work runs. The empty
        // body exists only for that purpose.
        viewModel.pushSettings.observeForever { }
        // Runs the tasks that the initial load posted to the main looper, so the list is filled
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val alarm = NotificationSetting(NotificationChannel.Push, NotificationEventType.Alarm)
        // The DTO becomes one unchecked Alarm item that is not loading, because alarmOn is still
        // false.
        assertEquals(listOf(NotificationSettingItemModel(alarm, isChecked = false, isLoading = false)),
            viewModel.pushSettings.value)

        // The saver is built from the model, the first push item and the value true, then invoked
        // with the launched coroutine's scope.
        viewModel.viewModelScope.launch { SaveSettingsCoroutine(viewModel, viewModel.pushSettings.value!![0], true)(this) }
        // The idle lets the save, and the read that follows it, finish before the job is
        // cancelled.
        shadowOf(Looper.getMainLooper()).idle()
        job.cancel()

        // Exactly one save was sent: panel "P2" from the flow, channel "push", event "alarm" and
        // enabled true.
        assertEquals(listOf(ToggleEventSettingDto("P2", "push", "alarm", true)), sent)
        // After the save, the list is read again and shows the item checked and no longer loading.
        assertEquals(listOf(NotificationSettingItemModel(alarm, isChecked = true, isLoading = false)),
            viewModel.pushSettings.value)
    }
}
