/*
 * Runs the save and read use cases for temperature alerts against a real PanelService whose cache
 * is filled with one panel through a replaying flow. In the first test, both service fakes write
 * to one call list in order. This lets the test check each request and the sequence: create, push
 * toggle, update, push toggle. The second test feeds room readings through the temperature service
 * and asks whether an alert is active. Both tests build their panel service through the shared
 * helper and cancel their Job at the end.
 */
package app.temperaturealert

import app.repository.CachedPanelRepository
import app.repository.PanelService
import app.repository.SettingsRepository
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import com.selvozo.data.settings.model.ToggleEventSettingDto
import com.selvozo.models.InstallationStatus
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import com.selvozo.models.lanredex.FloorTemperatures
import com.selvozo.models.lanredex.LanreDexTemperatures
import com.selvozo.models.lanredex.RoomTemperatures
import com.selvozo.models.lanredex.TemperatureDevice
import com.selvozo.models.temperaturealert.TemperatureAlert
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import result.ApiResult
import sector.api.TemperatureAlertService
import sector.api.TemperatureService
import settingsources.SettingsDataSource
import java.lang.reflect.Proxy

/**
 * Saving a temperature alert: a new one is created for the loaded panel and the server's copy is
 * returned, a known one is updated and returned as sent; each save turns on the climate alert push.
 * An alert on one sensor is checked against that sensor's reading only, fractions included.
 */
class SaveTemperatureAlertUseCaseTest {

    /**
     * Implements interface T with a reflection proxy that sends each call to answer. For a suspend
     * method Kotlin adds a Continuation as the last argument, which is why the recorders drop it.
     * Returning a value straight away counts as the call's result, with no suspension.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    /** The panel service over a cache that holds [panel], with [temperatures] as its temperature API. */
    private fun panelService(login: Login, job: Job, panel: Panel, temperatures: TemperatureService = fake { _, _ -> null }): PanelService {
        // The panel is emitted before the cache exists. With replay = 1 it stays in the buffer,
        // and the cache receives it as soon as it subscribes.
        val panels = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
        panels.tryEmit(ApiResult.Success(panel))
        // Only getPanelUpdates is answered; the cache's other sources return null for every call.
        val cached = CachedPanelRepository(
            remoteSource = fake { _, _ -> null },
            smartPlugSource = fake { _, _ -> null },
            syvaVan = fake<syvavan.PanelRepository> { name, _ -> if (name == "getPanelUpdates") panels else null },
            widgetEventListener = fake<PanelEventListener> { _, _ -> null },
            login = login,
            panelStoredService = fake<SyvaVan> { _, _ -> null },
            scope = CoroutineScope(Dispatchers.Unconfined + job)
        )
        // temperatures goes in the position that every other caller fills with a null-answering
        // fake.
        return PanelService(cached, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null },
            fake { _, _ -> null }, fake { _, _ -> null }, temperatures, fake { _, _ -> null }, login)
    }

    @Test
    fun createsNewAlertsAndUpdatesKnownOnes() = runBlocking {
        // Each entry is a method name paired with its arguments minus the trailing Continuation.
        // Both the alert service and the settings source append here, so ordering across the two
        // services is checked as well.
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        val alerts = fake<TemperatureAlertService> { name, args ->
            calls += name to args.dropLast(1)
            // setTemperatureAlert answers with the alert it received, with id set to "A9", and
            // that copy is what created must equal. Any other call answers Success(Unit), so the
            // updated result can only come from the alert the use case sent.
            if (name == "setTemperatureAlert") ApiResult.Success((args[1] as TemperatureAlert).copy(id = "A9")) else ApiResult.Success(Unit)
        }
        // Records every call, including setNotificationSetting, and answers each one with success.
        val settings = fake<SettingsDataSource> { name, args -> calls += name to args.dropLast(1); ApiResult.Success(Unit) }
        val login = fake<Login> { _, _ -> null }
        val job = Job()
        // Panel "P2" is the only panel the cache holds; its id must end up on both alerts.
        val panelService = panelService(login, job, Panel(panelId = "P2", displayName = "Cabin", installationStatus = InstallationStatus.Active))
        val settingsRepository = SettingsRepository(panelService, fake { _, _ -> null }, settings, CoroutineScope(job), login,
            data.settings.appearance.AppearanceSettingsDataSource(fake<androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>> { _, _ -> null }))
        // Dispatchers.Unconfined runs the use case's work on the runBlocking thread, so each save
        // finishes before the next line.
        val save = SaveTemperatureAlertUseCase(panelService, alerts, settingsRepository, fake { _, _ -> null }, Dispatchers.Unconfined)

        // The alert has no id and carries panelId "old". The recorded call and the result both
        // show "P2", so saving a new alert takes the loaded panel's id and calls
        // setTemperatureAlert.
        val created = save(TemperatureAlert(panelId = "old", roomId = "R1", thresholdHigh = 25))
        // With id "A1" the save goes through updateTemperatureAlert. Its panelId, unset here,
        // becomes "P2" as well.
        val updated = save(TemperatureAlert(id = "A1", roomId = "R1", thresholdLow = 10))

        assertEquals(ApiResult.Success(TemperatureAlert(id = "A9", panelId = "P2", roomId = "R1", thresholdHigh = 25)), created)
        assertEquals(ApiResult.Success(TemperatureAlert(id = "A1", panelId = "P2", roomId = "R1", thresholdLow = 10)), updated)
        // The push setting expected after each save: panel "P2", "push", the climate alert event
        // type and true.
        val push = ToggleEventSettingDto("P2", "push", "home.event.type.climate.alert", true)
        // The exact list pins the order: each alert request comes directly before its notification
        // toggle.
        assertEquals(
            listOf(
                "setTemperatureAlert" to listOf("P2", TemperatureAlert(panelId = "P2", roomId = "R1", thresholdHigh = 25)),
                "setNotificationSetting" to listOf(push),
                "updateTemperatureAlert" to listOf("P2", TemperatureAlert(id = "A1", panelId = "P2", roomId = "R1", thresholdLow = 10)),
                "setNotificationSetting" to listOf(push),
            ),
            calls
        )
        job.cancel()
    }

    @Test
    fun aSensorAlertIsNotSetOffByAnotherSensorOfItsRoom() = runBlocking {
        val job = Job()
        // The room average is 25, and its sensors read "30.5" (T2) and "20" (T4); readings are
        // strings.
        val room = RoomTemperatures(roomId = "R2", averageTemperature = 25, components = listOf(
            TemperatureDevice(deviceId = "T2", temperature = "30.5"), TemperatureDevice(deviceId = "T4", temperature = "20")))
        // Only getLanreDexTemperatures is answered: one floor holding the single room R2.
        val temperatures = fake<TemperatureService> { name, _ ->
            if (name == "getLanreDexTemperatures") ApiResult.Success(LanreDexTemperatures(listOf(FloorTemperatures(places = listOf(room))))) else null
        }
        val panelService = panelService(fake { _, _ -> null }, job, Panel(panelId = "P2", installationStatus = InstallationStatus.Active), temperatures)
        val alerts = GetTemperatureAlertsUseCase(panelService, fake { _, _ -> null }, Dispatchers.Unconfined)

        // T4 reads 20, under its high threshold of 25. The alert must stay off even though the
        // room's average reaches 25.
        assertFalse(alerts.getHasActiveAlert(listOf(TemperatureAlert(roomId = "R2", sensorId = "T4", thresholdHigh = 25))))
        // T2 reads 30.5, above 30 only because of the fraction. A reading cut to the integer 30
        // would not exceed the threshold of 30.
        assertTrue(alerts.getHasActiveAlert(listOf(TemperatureAlert(roomId = "R2", sensorId = "T2", thresholdHigh = 30))))
        job.cancel()
    }
}
