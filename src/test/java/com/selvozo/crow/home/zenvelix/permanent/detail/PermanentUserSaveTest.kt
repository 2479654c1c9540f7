/*
 * Checks each save request the permanent user view model sends to a fake PersonService. The fake
 * records every call's method name and arguments, and answers by method name. createPerson fails
 * with a timeout, changeName returns a person, and everything else succeeds. The viewModel helper
 * builds a fresh view model per test. It sits on real repositories, with panel P7 supplied through
 * a replayed flow and all coroutines on Unconfined under a shared job. Each test sends one
 * request, idles the main looper, and checks the recorded call, the resulting state and the
 * tracked events.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail

import android.os.Looper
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
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermanentUserDetailModel
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermissionLevel
import com.selvozo.crow.home.zenvelix.permanent.detail.model.State
import com.selvozo.crow.home.zenvelix.permanent.detail.model.SystemAccess
import com.selvozo.crow.home.zenvelix.permanent.detail.model.UserName
import com.selvozo.crow.home.zenvelix.permanent.detail.model.UserPermissions
import com.selvozo.data.dto.people.AddPermanentUserDto
import com.selvozo.data.dto.people.ChangeAccessDto
import com.selvozo.data.dto.people.ChangeNameDto
import com.selvozo.data.dto.people.ChangePinDto
import com.selvozo.data.dto.people.DeletePermanentUserDto
import com.selvozo.data.dto.people.PersonDto
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import com.selvozo.trackingutils.PermanentUserEvent.PermanentUserAdding
import com.selvozo.trackingutils.PermanentUserEvent.PermanentUserEditing
import com.selvozo.trackingutils.TrackingEvent
import keytagusecases.AssignKeyTagUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import permanentusers.PermanentUserUseCase
import result.ApiResult
import sector.api.PersonService
import syvavan.PanelRepository
import java.lang.reflect.Proxy

/**
 * The permanent user dialog's saves: a new user is created on the current panel with the SMS code
 * (a refused request brings back the app access step with its error), a removed user is deleted
 * there with the SMS code, an edited name is saved for the person and a new PIN code is saved with
 * the SMS code, as is a changed permission level; each save ends on the overview.
 */
@RunWith(RobolectricTestRunner::class)
class PermanentUserSaveTest {

    /**
     * Parent of the cached repository's scope in every view model built here. Cancelling it after
     * each test stops their collectors.
     */
    private val job = Job()
    /**
     * One entry per PersonService call, holding the method name and its first three arguments. A
     * missing third argument is stored as null by getOrNull.
     */
    private val calls = mutableListOf<List<Any?>>()
    /**
     * Events passed to onTrackingUpdate, in the order they arrive.
     */
    private val tracked = mutableListOf<TrackingEvent>()

    @After
    fun tearDown() = job.cancel()

    /**
     * With no lambda given, every method answers null.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    /**
     * Passing a null model starts the add flow. A given model starts in that model's state, for
     * the person it names.
     */
    private fun viewModel(model: PermanentUserDetailModel?): PermanentUserDetailViewModel {
        val panels = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
        // The emit returns at once because the replay buffer has room, so P7 is ready before the
        // repository subscribes.
        runBlocking { panels.emit(ApiResult.Success(Panel(panelId = "P7"))) }
        val cached = CachedPanelRepository(
            fake(), fake(), fake<PanelRepository> { name, _ -> if (name == "getPanelUpdates") panels else null },
            fake<PanelEventListener>(), fake<Login>(), fake<SyvaVan>(), CoroutineScope(Dispatchers.Unconfined + job)
        )
        val panel = PanelService(cached, fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake())
        // args[0] and args[1] are read unconditionally, so every PersonService call must pass at
        // least two arguments.
        val api = fake<PersonService> { name, args ->
            calls += listOf(name, args[0], args[1], args.getOrNull(2))
            when (name) {
                "createPerson" -> ApiResult.Failure(ApiError.Timeout("people"))
                "changeName" -> ApiResult.Success(PersonDto("person-3", "Anne", "Berg", "AB", null))
                else -> ApiResult.Success(Unit)
            }
        }
        val people = PeopleRepository(api, fake(), fake(), fake())
        // Unconfined runs the use cases' work immediately on the calling thread.
        val d = Dispatchers.Unconfined
        val tracker = object : TrackingCallback {
            override fun onTrackingUpdate(event: TrackingEvent) { tracked += event }
            override fun onMessage(message: String?) {}
            override fun onEnabledChanged(enabled: Boolean) {}
        }
        return PermanentUserDetailViewModel(
            model, PermanentUserUseCase(people, d), PermanentUserDependencies(panel, people, d),
            EditPermanentUserDependencies(panel, people, d), fake<ResourceProvider>(), PinDependencies(panel, people, d),
            AssignKeyTagUseCase(panel, common.ServiceHolder(Any()), d), tracker,
        )
    }

    @Test
    fun newUserIsCreatedOnThePanelWithTheSmsCode() {
        // Add flow: the name and system access are set directly, without stepping through the
        // screens.
        val viewModel = viewModel(null)
        viewModel.applyChanges(userName = UserName(firstName = "Anna", lastName = "Berg"))
        viewModel.applyChanges(systemAccess = SystemAccess(hasSystemAccess = true, pinCode = "1234"))

        // "654321" is the SMS code. It is expected to appear in the DTO as validationCode.
        viewModel.addUser("654321")
        shadowOf(Looper.getMainLooper()).idle()

        // single() requires exactly one request, and the list's first three elements destructure
        // into name, panel id and DTO.
        val (name, panelId, dto) = calls.single()
        assertEquals("createPerson", name)
        assertEquals("P7", panelId)
        dto as AddPermanentUserDto
        // The initials "AB" are the first letters of "Anna" and "Berg".
        assertEquals(listOf("654321", "Anna", "Berg", "AB", "1234"),
            listOf(dto.validationCode, dto.firstName, dto.lastName, dto.initials, dto.panelPinCode))
        // createPerson fails, so the view model is expected to return to the AppAccess step with a
        // requestError set. Only the Failure event is tracked.
        assertEquals(State.AddUserState.AppAccess, viewModel.userModel.permanentUserState)
        assertEquals(true, viewModel.userModel.requestError != null)
        assertEquals(listOf<TrackingEvent>(PermanentUserAdding.Failure), tracked)
    }

    @Test
    fun removedUserIsDeletedOnThePanelWithTheSmsCode() {
        // An existing person opened on the overview, which is where removal starts.
        val viewModel = viewModel(PermanentUserDetailModel(personId = "person-3", permanentUserState = State.EditUserState.Overview))

        // The adapter is invoked directly with the SMS code, and the code reaches the DTO
        // unchanged.
        RemovePermanentUserAdapter(viewModel)("112233")
        shadowOf(Looper.getMainLooper()).idle()

        // deletePerson gets the panel id, then the person id, then the DTO holding the code.
        assertEquals(listOf<Any?>("deletePerson", "P7", "person-3", DeletePermanentUserDto("112233")), calls.single())
        assertEquals(State.EditUserState.Success.DeleteSuccess, viewModel.userModel.permanentUserState)
    }

    @Test
    fun editedNameIsSavedForThePerson() {
        val viewModel = viewModel(PermanentUserDetailModel(
            personId = "person-3", userName = UserName(firstName = "Anna", lastName = "Berg"),
            permanentUserState = State.EditUserState.UserName
        ))
        // Only the first name changes, from Anna to Anne.
        viewModel.applyEdits(UserName(firstName = "Anne", lastName = "Berg"))

        viewModel.editName()
        shadowOf(Looper.getMainLooper()).idle()

        // take(3) leaves out the null fourth slot, because changeName is called with only two
        // arguments. Unlike the other requests it gets the person id, not a panel id, and no SMS
        // code.
        assertEquals(listOf<Any?>("changeName", "person-3", ChangeNameDto("Anne", "Berg", "AB")), calls.single().take(3))
        assertEquals(State.EditUserState.Overview, viewModel.userModel.permanentUserState)
        assertEquals("Anne", viewModel.userModel.userName.firstName)
        assertEquals(listOf<TrackingEvent>(PermanentUserEditing.NameSuccess), tracked)
    }

    @Test
    fun newPinIsSavedWithTheSmsCode() {
        val viewModel = viewModel(PermanentUserDetailModel(
            personId = "person-3", systemAccess = SystemAccess(hasSystemAccess = true, codeLength = 4),
            permanentUserState = State.EditUserState.SystemAccess
        ))
        viewModel.applyEdits(systemAccess = SystemAccess(hasSystemAccess = true, pinCode = "2468", codeLength = 4))

        // The same handler saves the PIN here and the permission level in the next test. The
        // model's state decides which request is sent: changePin here and changeAccess there.
        PinCodeSubmitHandler(viewModel)("556677")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<Any?>("changePin", "P7", "person-3", ChangePinDto("556677", "2468")), calls.single())
        assertEquals(State.EditUserState.Overview, viewModel.userModel.permanentUserState)
        assertEquals(listOf<TrackingEvent>(PermanentUserEditing.PinCodeSuccess), tracked)
    }

    @Test
    fun changedPermissionLevelIsSavedWithTheSmsCode() {
        val viewModel = viewModel(PermanentUserDetailModel(
            personId = "person-3", permanentUserState = State.EditUserState.PermissionLevel
        ))
        viewModel.applyEdits(permissionLevel = PermissionLevel(UserPermissions.ADMINISTRATOR))

        PinCodeSubmitHandler(viewModel)("778899")
        shadowOf(Looper.getMainLooper()).idle()

        // The model set no system or app access of its own, yet the expected DTO has isSystemUser
        // true and isAppUser false. Administrator sets isAdminUser, pin stays null, and the SMS
        // code rides along.
        val access = ChangeAccessDto(
            isChild = false, isSystemUser = true, isAppUser = false, invitePhoneNumber = null,
            isAdminUser = true, pin = null, smsCode = "778899"
        )
        assertEquals(listOf<Any?>("changeAccess", "P7", "person-3", access), calls.single())
        assertEquals(State.EditUserState.Overview, viewModel.userModel.permanentUserState)
        // The new level is kept on the model, and the state returns to the overview.
        assertEquals(UserPermissions.ADMINISTRATOR, viewModel.userModel.permissionLevel.userPermissions)
        assertEquals(listOf<TrackingEvent>(PermanentUserEditing.PermissionLevelSuccess), tracked)
    }
}
