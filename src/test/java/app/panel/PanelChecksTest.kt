/*
 * Runs four panel use cases against one PanelService. Its cache is fed a replaying flow with the
 * active panel "P2" named "Cabin", and its remote status is partially armed. Both settings sources
 * record their first argument into one shared list, so the recorded DTOs follow the order in which
 * the use cases ran. Login supplies the panel id, the PIN code and the display name. The checks
 * cover the two saved DTOs, the arming check's failure and the disarmed check.
 */
package app.panel

import app.account.interactor.DeleteMyAccountUseCase
import app.account.interactor.checkPanelIsDisarmed
import app.repository.CachedPanelRepository
import app.repository.PanelService
import app.repository.SettingsRepository
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import com.selvozo.data.dto.settings.PanelSettingsDto
import com.selvozo.data.dto.settings.SecurityQuestionDto
import com.selvozo.models.ArmStatus
import com.selvozo.models.InstallationStatus
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.PanelStatus
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import panelstatus.CheckArmingStatusUseCase
import panelstatus.GetStatusResult
import result.ApiResult
import settingsources.PanelSettingsDataSource
import settingsources.SettingsDataSource
import java.lang.reflect.Proxy

/**
 * The panel's settings checks: the verification words and the quick-arm flag go to the loaded
 * panel with the SMS code, and an armed panel is neither disarmed nor free for the Wi-Fi change.
 */
class PanelChecksTest {

    /**
     * Reflection proxy that passes the method name and the arguments, or an empty array, to
     * answer. Any method that answer does not handle returns null.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun wordsGoToThePanelAndAnArmedPanelIsReported() = runBlocking {
        // Shared record for both settings sources, so their entries interleave in call order.
        val sent = mutableListOf<Any?>()
        // getPinCode and getPanelDisplayName supply the SMS code and the name that appear in
        // PanelSettingsDto. getPanelId gives "P2". Other Login calls return null.
        val login = fake<Login> { name, _ ->
            when (name) {
                "getPanelId" -> "P2"
                "getPinCode" -> "1234"
                "getPanelDisplayName" -> "Cabin"
                else -> null
            }
        }
        // With replay = 1, emit returns at once without subscribers. The panel stays in
        // replayCache for later collectors and for fetchPanel below.
        val panels = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
        panels.emit(ApiResult.Success(Panel(panelId = "P2", displayName = "Cabin", installationStatus = InstallationStatus.Active)))
        val job = Job()
        // getPanelStatus answers ArmedPartial. That one status is what both the arming check and
        // the disarmed check see.
        val cached = CachedPanelRepository(
            remoteSource = fake<sector.api.PanelService> { name, _ ->
                if (name == "getPanelStatus") ApiResult.Success(PanelStatus(status = ArmStatus.ArmedPartial)) else null
            },
            smartPlugSource = fake { _, _ -> null },
            syvaVan = fake<syvavan.PanelRepository> { name, _ ->
                when (name) {
                    "getPanelUpdates" -> panels
                    "fetchPanel" -> panels.replayCache.first()
                    else -> null
                }
            },
            widgetEventListener = fake<PanelEventListener> { _, _ -> null },
            login = login,
            panelStoredService = fake<SyvaVan> { _, _ -> null },
            scope = CoroutineScope(Dispatchers.Unconfined + job)
        )
        // The seven proxies between the cache and login answer null to every call.
        val panelService = PanelService(cached, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null },
            fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, login)
        // Every call to either source is recorded whatever its method name, and each answers
        // Success(Unit).
        val settings = fake<SettingsDataSource> { _, args -> sent += args[0]; ApiResult.Success(Unit) }
        val panelSettings = fake<PanelSettingsDataSource> { _, args -> sent += args[0]; ApiResult.Success(Unit) }
        // The appearance source sits on a DataStore proxy that answers null to every call.
        val repository = SettingsRepository(panelService, panelSettings, settings, CoroutineScope(job), login,
            data.settings.appearance.AppearanceSettingsDataSource(fake<androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>> { _, _ -> null }))

        // PIN "1234" and the words "Rex" and "Dog", for the loaded panel, give
        // SecurityQuestionDto("P2", "1234", "Rex", "Dog").
        val saved = ChangeVerificationWordsUseCase(panelService, repository).changeVerificationWords("1234", "Rex", "Dog")
        // A partially armed panel counts as armed, so the check fails with AlreadyArmed.
        val armingCheck = CheckArmingStatusUseCase(panelService).checkArmingStatus()
        // Runs on the unconfined dispatcher. Because the status is partially armed, the answer is
        // false.
        val disarmed = DeleteMyAccountUseCase(panelService, Dispatchers.Unconfined).checkPanelIsDisarmed()
        // Invoked with true, the fetcher saves PanelSettingsDto("P2", "1234", "Cabin", true):
        // panel id, PIN code, display name and the quick-arm flag.
        val quickArm = ActivePanelFetcher(panelService, repository)(true)

        assertEquals(ApiResult.Success(Unit), saved)
        assertEquals(ApiResult.Success(Unit), quickArm)
        // The words come first because that use case ran first. The two status checks send nothing
        // to either settings source.
        assertEquals(listOf(SecurityQuestionDto("P2", "1234", "Rex", "Dog"), PanelSettingsDto("P2", "1234", "Cabin", true)), sent)
        assertEquals(ApiResult.Failure(GetStatusResult.AlreadyArmed), armingCheck)
        assertEquals(ApiResult.Success(false), disarmed)
        // The cache's scope is not a child of runBlocking, so its collectors are stopped here
        // explicitly.
        job.cancel()
    }
}
