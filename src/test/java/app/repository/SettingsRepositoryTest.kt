/*
 * Drives SettingsRepository's inviteUser and changeArcDalsaTro with a SettingsDataSource proxy
 * that records the first argument of each call and answers every call with Forbidden
 * wrong_pincode. The invitation's panel id and PIN come from the login proxy. The consent's panel
 * comes through CachedPanelRepository's replayed flow, so the two DTOs name different panels.
 */
package app.repository

import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import com.selvozo.data.dto.settings.InviteUserDto
import com.selvozo.data.dto.settings.SetArcDalsaTroDto
import com.selvozo.models.AccessGroup
import com.selvozo.models.InstallationStatus
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import com.selvozo.models.error.SmsCodeError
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
 * The settings repository: an invitation goes out for the signed-in panel with its code and the
 * access group's number (a wrong code reads as one), and the video consent without a panel id
 * goes to the loaded panel.
 */
class SettingsRepositoryTest {

    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun invitationAndConsentGoToThePanel() = runBlocking {
        val sent = mutableListOf<Any?>()
        // The same failure answers every call, so the consent call fails too; its result is not
        // checked.
        val settings = fake<SettingsDataSource> { _, args -> sent += args[0]; ApiResult.Failure(ApiError.Forbidden(null, "wrong_pincode", "settings")) }
        val login = fake<Login> { name, _ ->
            when (name) {
                "getPanelId" -> "P1"
                "getPinCode" -> "1234"
                else -> null
            }
        }
        // replay = 1 keeps P2 for any collector that subscribes after this emit.
        val panels = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
        panels.emit(ApiResult.Success(Panel(panelId = "P2", displayName = "Cabin", installationStatus = InstallationStatus.Active)))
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
        // Only the cache and login carry data; the rest of PanelService's dependencies answer
        // null.
        val coordinator = PanelService(cached, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null },
            fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, login)
        // The appearance data source wraps a DataStore proxy that answers every call with null.
        val repository = SettingsRepository(coordinator, fake { _, _ -> null }, settings, CoroutineScope(job), login, data.settings.appearance.AppearanceSettingsDataSource(fake<androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>> { _, _ -> null }))

        // ADMIN is expected to be sent as group number 2, together with PIN 1234 from the login.
        val invited = repository.inviteUser("Anna", "Berg", "+4612345", AccessGroup.ADMIN)
        repository.changeArcDalsaTro(consentValue = true)

        // Forbidden with wrong_pincode is expected to come back as InvalidSmsCode.
        assertEquals(ApiResult.Failure(SmsCodeError.InvalidSmsCode(null)), invited)
        // Both DTOs are listed in call order: the invitation for P1, then the consent for P2 with
        // consent set to true.
        assertEquals(
            listOf(InviteUserDto("P1", "Anna", "Berg", "+4612345", 2, "1234"), SetArcDalsaTroDto("P2", "", true)),
            sent
        )
        job.cancel()
    }
}
