package com.selvozo.crow.home.products.doorswindows.chime

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.repository.CachedPanelRepository
import app.repository.PanelService
import app.repository.SettingsRepository
import app.syvavan.SyvaVan
import app.ui2.ChimeSoundKeyHandler
import app.widget.PanelEventListener
import com.selvozo.models.Login
import com.selvozo.models.SetChimeDto
import com.selvozo.models.lanredex.Chime
import com.selvozo.models.lanredex.EntranceDevice
import com.selvozo.models.lanredex.FloorEntrances
import com.selvozo.models.lanredex.HouseEntrances
import com.selvozo.models.lanredex.RoomEntrances
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import result.ApiResult
import sector.api.DoorsAndWindowsService
import settingsources.SettingsDataSource
import java.lang.reflect.Proxy

/**
 * The chime settings of a door: the device is read fresh from the panel, a chosen sound plays and
 * enables saving, and saving sends the sound for the device and shows its chime enabled.
 */
@RunWith(RobolectricTestRunner::class)
class ChimeViewModelTest {

    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun aChosenSoundIsSavedForTheDevice() {
        val door = EntranceDevice(id = "D1", name = "Front door", serial = "S1", chime = Chime("Disabled", null))
        val sent = mutableListOf<Any?>()
        val settings = fake<SettingsDataSource> { _, args -> sent += args[0]; ApiResult.Success(Unit) }
        val doors = fake<DoorsAndWindowsService> { _, _ ->
            ApiResult.Success(HouseEntrances(listOf(FloorEntrances(rooms = listOf(RoomEntrances(devices = listOf(door)))))))
        }
        val login = fake<Login> { name, _ -> if (name == "getPanelId") "P1" else null }
        val job = Job()
        val cached = CachedPanelRepository(fake { _, _ -> null }, fake { _, _ -> null },
            fake<syvavan.PanelRepository> { _, _ -> null }, fake<PanelEventListener> { _, _ -> null }, login,
            fake<SyvaVan> { _, _ -> null }, CoroutineScope(Dispatchers.Unconfined + job))
        val panelService = PanelService(cached, doors, fake { _, _ -> null }, fake { _, _ -> null },
            fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, login)
        val repository = SettingsRepository(panelService, fake { _, _ -> null }, settings, CoroutineScope(job), login,
            data.settings.appearance.AppearanceSettingsDataSource(fake<androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>> { _, _ -> null }))

        val viewModel = ChimeViewModel(SavedStateHandle(mapOf("device" to door)), login, repository, panelService, fake { _, _ -> null })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ChimeState.Data(door), viewModel.uiState.value)

        ChimeSoundKeyHandler(viewModel)("CHIME_SOUND_KEY_1")
        assertEquals(ChimeEffect.PlayChime("CHIME_SOUND_KEY_1"), viewModel.effects.tryReceive().getOrNull())
        assertEquals(true, viewModel.isSaving.value)

        viewModel.saveChime("S1")
        shadowOf(Looper.getMainLooper()).idle()
        job.cancel()

        assertEquals(listOf(SetChimeDto("P1", "S1", true, "CHIME_SOUND_KEY_1")), sent)
        assertEquals(ChimeState.Data(door.copy(chime = Chime("Enabled", "CHIME_SOUND_KEY_1"))), viewModel.uiState.value)
        assertEquals(false, viewModel.isSaving.value)
    }
}
