/*
 * Runs SetPropertyContactUseCase and then GetPlannedInstallationDataUseCase against real
 * repositories whose service interfaces are proxies, with the current panel supplied by a
 * replaying flow. Both sides share one DefaultPlannedInstallationRepository instance, so the read
 * side sees the contact the write side stored. ConnectivityChecker is built on a context whose
 * shadowed network reports Wi‑Fi.
 */
package app.planned.usecase

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.panel.PanelRepositoryAdapter
import app.repository.CachedPanelRepository
import app.repository.PanelService
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import arrow.core.Either
import app.datetime.DateFormatter
import app.repository.PeopleRepository
import com.selvozo.crow.planned.domain.model.user.UserDomainModel
import com.selvozo.data.dto.people.AccessDto
import com.selvozo.data.dto.people.PersonExtendedDto
import com.selvozo.data.dto.people.TagDto
import com.selvozo.data.dto.plannedinstallation.PropertyContactEntity
import com.selvozo.models.people.UserType
import com.selvozo.models.InstallationStatus
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import helpers.DemoPlannedInstallation
import installation.DefaultPlannedInstallationRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import network.connectivity.ConnectivityChecker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import result.ApiResult
import java.lang.reflect.Proxy

/**
 * The planned installation: the chosen person becomes the current panel's property contact, and the
 * installation's data lists the owners and admins with that choice and the booked date.
 */
@RunWith(RobolectricTestRunner::class)
class SetPropertyContactTest {

    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun chosenPersonBecomesThePropertyContact() = runBlocking {
        // Registers Wi‑Fi capabilities for the active network in the shadowed ConnectivityManager
        // of the same context that ConnectivityChecker is given.
        val context = RuntimeEnvironment.getApplication()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)

        // Only hasBookingFeature answers true, and it is read back later as
        // installation.hasBookingFeature. Every other login call gets null.
        val login = fake<Login> { name, _ -> if (name == "hasBookingFeature") true else null }
        // replay = 1 keeps the panel emitted below, so a collector that subscribes later still
        // gets P2. With no replay and no subscriber, the emit would be dropped.
        val panels = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
        // Both booked dates are set and date changes are allowed, which the assert on the
        // installation flags expects to read as booked and changeable.
        panels.emit(ApiResult.Success(Panel(panelId = "P2", displayName = "Cabin", installationStatus = InstallationStatus.Planned,
            canChangeInstallationDate = true, bookedStartDate = "2030-05-02T08:00:00", bookedEndDate = "2030-05-02T12:00:00")))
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
        // Only the cache and login carry data here; the seven other dependencies answer null.
        val panelService = PanelService(cached, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null },
            fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, login)
        val repository = DefaultPlannedInstallationRepository(ConnectivityChecker(context), DemoPlannedInstallation(6))
        val useCase = SetPropertyContactUseCase(PanelRepositoryAdapter(panelService, Dispatchers.Unconfined), repository, Dispatchers.Unconfined)

        // Sets u7 as the contact for the panel the adapter reports, here P2. The result is checked
        // only after the read side has run.
        val result = useCase(SetPropertyContactUseCase.SetPropertyContactParams("u7"))

        // Every person has the surname Berg. The owner and admin values fill the first and fourth
        // AccessDto flags, and the other flags are fixed.
        fun person(id: String, name: String, owner: Boolean, admin: Boolean) = PersonExtendedDto(
            id, name, "Berg", null, TagDto(null), null, AccessDto(owner, false, true, admin, false, null))
        // Only getPersons answers: owner Anna (u1), Bo (u5) with neither role, and admin Cecilia
        // (u7).
        val people = PeopleRepository(fake { name, _ ->
            if (name == "getPersons") ApiResult.Success(listOf(person("u1", "Anna", true, false), person("u5", "Bo", false, false), person("u7", "Cecilia", false, true)))
            else null
        }, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null })
        val adapter = PanelRepositoryAdapter(panelService, Dispatchers.Unconfined)
        // The trailing () runs the use case at once, after the contact has been set.
        val data = GetPlannedInstallationDataUseCase(adapter, GetPropertyContactsUseCase(people, repository, Dispatchers.Unconfined),
            DateFormatter(), login, Dispatchers.Unconfined)()

        assertEquals(Either.Right(Unit), result)
        val installation = (data as ApiResult.Success).value
        // Bo is expected to be left out, and only Cecilia, the chosen u7, has the contact flag
        // set.
        assertEquals(listOf(UserDomainModel("u1", "Anna", "Berg", UserType.Owner, false), UserDomainModel("u7", "Cecilia", "Berg", UserType.Admin, true)),
            installation.propertyContacts)
        assertEquals(true, installation.isInstallationDateBooked && installation.canChangeInstallationDate && installation.hasBookingFeature)
        // The repository itself holds one entry for P2, with u7 as property contact.
        assertEquals(ApiResult.Success(listOf(PropertyContactEntity(id = "u7", isPropertyContact = true))), repository.getPropertyContacts("P2"))
        job.cancel()
    }
}
