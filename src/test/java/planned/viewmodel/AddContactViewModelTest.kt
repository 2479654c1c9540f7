/*
 * Builds AddContactViewModel over a PanelRepositoryAdapter and UpdatePersonDetailsUseCase, backed
 * by a real CachedPanelRepository, PanelService and SettingsRepository with proxies at the edges.
 * The current panel reaches the cache only through a replayed update stream holding planned panel
 * 05123. Saving a contact must become a single invitePropertyContact call carrying that panel id
 * and the form's fields. After that, contactAddedLive must signal and the loading flag must be
 * cleared.
 */
package planned.viewmodel

import android.os.Looper
import app.panel.PanelRepositoryAdapter
import app.planned.usecase.UpdatePersonDetailsUseCase
import app.repository.CachedPanelRepository
import app.repository.PanelService
import app.repository.SettingsRepository
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import com.selvozo.crow.planned.presentation.model.AddContactModel
import com.selvozo.data.dto.settings.InvitePropertyContactDto
import com.selvozo.models.InstallationStatus
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import data.settings.appearance.AppearanceSettingsDataSource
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
 * The planned installation's new contact: the form starts with the panel's country prefix, and
 * saving invites the person as the current panel's property contact and closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class AddContactViewModelTest {

    /**
     * Dynamic proxy for interface T that routes each call to answer by method name and arguments;
     * calls without arguments get an empty array.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun savedContactIsInvitedAsPropertyContact() = runBlocking {
        val login = fake<Login> { _, _ -> null }
        val panels = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
        // With replay 1 and no collector yet, this emit stores the panel without suspending, and
        // the cache receives it when it subscribes.
        panels.emit(ApiResult.Success(Panel(panelId = "05123", displayName = "Cabin", installationStatus = InstallationStatus.Planned)))
        val job = Job()
        val cached = CachedPanelRepository(
            remoteSource = fake<sector.api.PanelService> { _, _ -> null },
            smartPlugSource = fake { _, _ -> null },
            syvaVan = fake<syvavan.PanelRepository> { name, _ -> if (name == "getPanelUpdates") panels else null },
            widgetEventListener = fake<PanelEventListener> { _, _ -> null },
            login = login,
            panelStoredService = fake<SyvaVan> { _, _ -> null },
            scope = CoroutineScope(Dispatchers.Unconfined + job)
        )
        // The fakes' type arguments are inferred from the constructor's parameter types.
        val panelService = PanelService(cached, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null },
            fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, login)
        val invited = mutableListOf<Any?>()
        // Only the third dependency answers invitePropertyContact, recording its argument; every
        // other call on these fakes answers null.
        val settings = SettingsRepository(panelService, fake { _, _ -> null },
            fake { name, args -> if (name == "invitePropertyContact") { invited += args[0]; ApiResult.Success(Unit) } else null },
            CoroutineScope(Dispatchers.Unconfined + job), login, AppearanceSettingsDataSource(fake { _, _ -> null }))
        val adapter = PanelRepositoryAdapter(panelService, Dispatchers.Unconfined)
        val viewModel = AddContactViewModel(adapter, UpdatePersonDetailsUseCase(adapter, settings, Dispatchers.Unconfined))
        // Runs the view model's startup work on the main looper before the prefix is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("+353", viewModel.uiState.prefix)

        var closed = false
        // Observed without a lifecycle, so any value sent counts as the screen closing.
        viewModel.contactAddedLive.observeForever { closed = true }
        viewModel.save(AddContactModel(name = "Anna", lastName = "Berg", mobilePhone = "+353871234567"))
        shadowOf(Looper.getMainLooper()).idle()

        // The panel id comes from the replayed current panel, and the other fields come from the
        // saved form.
        assertEquals(listOf(InvitePropertyContactDto("05123", "Anna", "Berg", "+353871234567")), invited)
        assertEquals(true, closed)
        assertEquals(false, viewModel.uiState.showLoading)
        // Cancelling the job stops the cache and settings coroutines started in this test.
        job.cancel()
    }
}
