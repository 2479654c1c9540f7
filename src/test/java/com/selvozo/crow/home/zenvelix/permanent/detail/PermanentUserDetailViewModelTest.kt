/*
 * Checks the add flow of the permanent user view model without any network. Every dependency is a
 * Proxy answering null, and the panel service's flow never emits a panel. The test calls only
 * applyChanges and goToNextStep, then reads back the view model's model. A TrackingCallback
 * collects the events those steps send. The assertions cover the step reached after two moves, the
 * event sent for each step, and the trimmed and filtered input.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail

import app.dashboard.TrackingCallback
import app.people.EditPermanentUserDependencies
import app.people.PermanentUserDependencies
import app.people.PinDependencies
import app.repository.CachedPanelRepository
import app.repository.PanelService
import app.repository.PeopleRepository
import app.resources.ResourceProvider
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import com.selvozo.crow.home.zenvelix.permanent.detail.model.State
import com.selvozo.crow.home.zenvelix.permanent.detail.model.SystemAccess
import com.selvozo.crow.home.zenvelix.permanent.detail.model.UserName
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import com.selvozo.trackingutils.PermanentUserEvent.PermanentUserAdding
import com.selvozo.trackingutils.TrackingEvent
import keytagusecases.AssignKeyTagUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import permanentusers.PermanentUserUseCase
import result.ApiResult
import syvavan.PanelRepository
import java.lang.reflect.Proxy

/** Adding a permanent user walks its steps with a tracking event each, and what is typed is cleaned. */
@RunWith(RobolectricTestRunner::class)
class PermanentUserDetailViewModelTest {

    /**
     * Every method of the returned T answers null.
     */
    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /**
     * The PanelRepository proxy returns one MutableSharedFlow for every method. The flow has no
     * replay and nothing is emitted into it, so no panel ever reaches the cached repository.
     */
    private fun unusedPanelService(): PanelService {
        val cached = CachedPanelRepository(
            fake(), fake(), MutableSharedFlow<ApiResult<ApiError, Panel>>().let { panels ->
                Proxy.newProxyInstance(PanelRepository::class.java.classLoader, arrayOf(PanelRepository::class.java)) { _, _, _ -> panels } as PanelRepository
            }, fake<PanelEventListener>(), fake<Login>(), fake<SyvaVan>(), CoroutineScope(Dispatchers.Unconfined)
        )
        return PanelService(cached, fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake())
    }

    @Test
    fun addStepsAreTrackedAndInputIsCleaned() {
        val tracked = mutableListOf<TrackingEvent>()
        // Only onTrackingUpdate records anything. The other two callbacks are ignored.
        val tracker = object : TrackingCallback {
            override fun onTrackingUpdate(event: TrackingEvent) { tracked += event }
            override fun onMessage(message: String?) {}
            override fun onEnabledChanged(enabled: Boolean) {}
        }
        val panel = unusedPanelService()
        val people = PeopleRepository(fake(), fake(), fake(), fake())
        // Unconfined is used for every dependency, so any coroutine they start runs at once on the
        // test thread.
        val d = Dispatchers.Unconfined
        // A null model starts the view model on the add flow rather than on an existing user.
        val viewModel = PermanentUserDetailViewModel(
            null,
            PermanentUserUseCase(people, d),
            PermanentUserDependencies(panel, people, d),
            EditPermanentUserDependencies(panel, people, d),
            fake<ResourceProvider>(),
            PinDependencies(panel, people, d),
            AssignKeyTagUseCase(panel, common.ServiceHolder(Any()), d),
            tracker,
        )

        // The leading spaces and trailing newline are what the assertions expect to be gone:
        // "Anna" and "Berg".
        viewModel.applyChanges(userName = UserName(firstName = "  Anna", lastName = "Berg\n"))
        viewModel.goToNextStep()
        // With codeLength 4 the test expects "12a345" to become "1234": the letter is dropped and
        // only the first four digits are kept.
        viewModel.applyChanges(systemAccess = SystemAccess(hasSystemAccess = true, pinCode = "12a345", codeLength = 4))
        viewModel.goToNextStep()

        assertEquals(State.AddUserState.PermissionLevel, viewModel.userModel.permanentUserState)
        // Two goToNextStep calls give two events, PinCode and then PermissionLevel, one for each
        // step entered.
        assertEquals(listOf(PermanentUserAdding.PinCode, PermanentUserAdding.PermissionLevel), tracked)
        assertEquals("Anna", viewModel.userModel.userName.firstName)
        assertEquals("Berg", viewModel.userModel.userName.lastName)
        assertEquals("1234", viewModel.userModel.systemAccess.pinCode)
    }
}
