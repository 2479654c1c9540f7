/*
 * Keeps a permanent user's detail screen in two Compose states: userModel, the saved or
 * being-added user, and editState, a working copy with per-field edited flags. The add flow moves
 * userModel through the AddUserState steps with goToNextStep, goToPreviousStep and applyChanges,
 * then addUser sends it with an SMS code. The edit flow changes editState through applyEdits, then
 * saveEditedData or editName sends it. On success showOverview copies editState.user into
 * userModel; on failure showSaveError puts an error message id on the edit copy and restores the
 * earlier state. cancelEditing goes the other way and rebuilds editState from userModel.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail

import app.dashboard.TrackingCallback
import app.keytags.DeleteKeyTagContinuation
import app.keytags.DeleteKeyTagUseCase
import app.people.AddPermanentUserInvoke
import app.people.EditPermanentUserNameInvoke
import app.people.EditPinInvoke
import app.user.PermanentUser
import com.selvozo.data.dto.people.DeletePermanentUserDto
import com.selvozo.trackingutils.KeytagEvent
import com.selvozo.trackingutils.PermanentUserEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import com.selvozo.models.error.ApiError
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvozo.crow.home.zenvelix.permanent.detail.model.AppAccess
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermanentUserDetailModel
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermissionLevel
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PersonalUserEditState
import com.selvozo.crow.home.zenvelix.permanent.detail.model.State
import com.selvozo.crow.home.zenvelix.permanent.detail.model.State.AddUserState
import com.selvozo.crow.home.zenvelix.permanent.detail.model.SystemAccess
import com.selvozo.crow.home.zenvelix.permanent.detail.model.UserName
import com.selvozo.crow.home.zenvelix.permanent.detail.model.UserPermissions
import com.selvozo.crow.home.zenvelix.permanent.detail.model.isAdministrator
import com.selvozo.crow.home.zenvelix.permanent.detail.model.isChild
import com.selvozo.crow.home.zenvelix.permanent.detail.model.fullPhoneNumber
import com.selvozo.crow.home.zenvelix.permanent.detail.model.hasAppAccess
import com.selvozo.crow.home.zenvelix.permanent.detail.model.hasSystemAccess
import com.selvozo.crow.home.zenvelix.permanent.detail.model.getWarning
import com.selvozo.crow.home.zenvelix.permanent.detail.model.isEdited
import com.selvozo.domain.people.model.PersonToEdit
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.ui3.apiErrorMessageId
import kotlinx.coroutines.launch
import app.people.PinDependencies as AccessRepository
import app.people.EditPermanentUserDependencies as EditPermanentUserRepository
import app.people.PermanentUserDependencies as PersonRepository
import app.resources.ResourceProvider
import result.ApiResult
import sanitize.UserInputSanitizer
import permanentusers.PermanentUserUseCase as LocalDataStore
import useraccess.toAccessStep
import useraccess.applyEditAccess
import keytagusecases.AssignKeyTagUseCase as UserAccessMapper

class PermanentUserDetailViewModel @AssistedInject constructor(
    @Assisted model: PermanentUserDetailModel?,
    private val localDataStore: LocalDataStore,
    private val personRepository: PersonRepository,
    private val editRepository: EditPermanentUserRepository,
    private val resourceProvider: ResourceProvider,
    private val accessRepository: AccessRepository,
    private val userMapper: UserAccessMapper,
    val trackingUtil: TrackingCallback
) : ViewModel() {

    /**
     * Both states start from the injected model, or from a PermanentUserDetailModel() built with
     * no arguments when it is null, so at construction userModel and editState.user hold the same
     * values.
     */
    private val userModelState: MutableState<PermanentUserDetailModel> =
        mutableStateOf(model ?: PermanentUserDetailModel())
    /**
     * Read-only view of the value; in this class it is written only through setUserModel, so
     * Compose readers recompose on each change.
     */
    val userModel get() = userModelState.value
    /**
     * A Compose MutableState, not a Flow, holding the working copy that edits change before they
     * are saved.
     */
    private val editStateFlow =
        mutableStateOf(PersonalUserEditState(user = model ?: PermanentUserDetailModel()))
    val editState get() = editStateFlow.value

    /**
     * Dagger supplies the repositories and other dependencies, and the caller passes only the
     * model, which may be null.
     */
    @AssistedFactory
    interface IViewModelFactory {
        fun create(person: PermanentUserDetailModel?): PermanentUserDetailViewModel
    }

    /**
     * Writes the same state into both copies so the screen state matches whichever copy the UI
     * reads. Each write copies the current value of the property, so the other fields are kept.
     */
    fun setUserState(state: State) {
        setUserModel(
            userModel.copy(
                permanentUserState = state
            )
        )
        setEditState(
            editState.copy(
                user = editState.user.copy(
                    permanentUserState = state
                )
            )
        )
    }

    fun setUserModel(model: PermanentUserDetailModel) {
        userModelState.value = model
    }

    fun setEditState(state: PersonalUserEditState) {
        editStateFlow.value = state
    }

    /**
     * Moves one add step forward: UserName to SystemAccess to PermissionLevel to AppAccess. For
     * example, from PermissionLevel it sets AppAccess and passes that step to tracking.
     */
    fun goToNextStep() {
        var state = userModel.permanentUserState
        val model = userModel
        state = when (state) {
            AddUserState.UserName -> {
                AddUserState.SystemAccess
            }
            AddUserState.SystemAccess -> {
                AddUserState.PermissionLevel
            }
            AddUserState.PermissionLevel -> {
                AddUserState.AppAccess
            }
            else -> {
                // AppAccess and every non-add state stay as they are, but an unchanged
                // AddUserState such as AppAccess is still passed to toAccessStep, so it can be
                // tracked again.
                state
            }
        }
        (state as? AddUserState)?.toAccessStep()?.let(trackingUtil::onTrackingUpdate)
        // Only userModel changes, because the add steps never touch editState.
        setUserModel(model.copy(permanentUserState = state))
    }

    /**
     * Mirrors goToNextStep in reverse: AppAccess to PermissionLevel to SystemAccess to UserName.
     * UserName and every non-add state are left unchanged, though an unchanged add state is still
     * offered for tracking.
     */
    fun goToPreviousStep() {
        var state = userModel.permanentUserState
        val model = userModel
        state = when (state) {
            AddUserState.SystemAccess -> {
                AddUserState.UserName
            }
            AddUserState.PermissionLevel -> {
                AddUserState.SystemAccess
            }
            AddUserState.AppAccess -> {
                AddUserState.PermissionLevel
            }
            else -> {
                state
            }
        }
        (state as? AddUserState)?.toAccessStep()?.let(trackingUtil::onTrackingUpdate)
        setUserModel(model.copy(permanentUserState = state))
    }

    /**
     * Sends the edit copy to the server with the SMS code. The state before Loading is kept in s
     * so that a failure or a missing personId can restore it. Loading is set on both copies before
     * the request is built, and only the state field changes, so the request still uses the edited
     * values.
     */
    fun saveEditedData(smsCode: String) {
        viewModelScope.launch(block = {
            val s = editState.user.permanentUserState
            setUserState(State.EditUserState.Loading)
            val e = with(editState.user) {
                // A user without a personId yields null, so no request is sent.
                if (this.personId != null) PersonToEdit(
                    personId = this.personId,
                    isChild = this.isChild(),
                    hasSystemAccess = this.hasSystemAccess(),
                    panelPinCode = this.systemAccess.pinCode,
                    isAdminUser = this.isAdministrator(),
                    hasAppAccess = this.hasAppAccess(),
                    phoneToInvite = this.fullPhoneNumber()
                )
                else null
            }
            if (e != null) {
                // The call suspends in viewModelScope on its current dispatcher; unlike addUser
                // and editName, no context is switched here.
                val d = editRepository.editPermanentUser(smsCode = smsCode, personToEdit = e)
                // This local shadows the editState property for the rest of the block. It is
                // non-null only when the pre-Loading state was an EditUserState, so only then is
                // the outcome passed to applyEditAccess and its non-null result tracked.
                val editState = s as? State.EditUserState
                when (d) {
                    is ApiResult.Success -> {
                        editState?.applyEditAccess(true)?.let(trackingUtil::onTrackingUpdate)
                        // On success the edit copy becomes the saved model through showOverview.
                        showOverview()
                    }
                    is ApiResult.Failure -> {
                        editState?.applyEditAccess(false)?.let(trackingUtil::onTrackingUpdate)
                        // On failure the message id for the API error is shown, and both copies
                        // return to s, the state the save started from.
                        apiErrorMessageId(d.error).let {
                            showSaveError(
                                state = s, messageId = it
                            )
                        }
                    }
                }
            } else {
                // Undoes Loading without a request when there was no personId.
                setUserState(s)
            }
        })
    }

    /**
     * Rebuilds editState from userModel before setting Overview, so the Overview state is also
     * written into the fresh copy.
     */
    fun cancelEditing() {
        setEditState(PersonalUserEditState(userModel))
        setUserState(State.EditUserState.Overview)
    }

    /**
     * Updates userModel only and is used by the add steps. A null argument keeps the current
     * value. The name and system access pass through UserInputSanitizer, and if the sanitized
     * system access has hasSystemAccess false, its pinCode becomes null, so no PIN is kept for a
     * user without panel access.
     */
    fun applyChanges(
        userName: UserName? = null,
        systemAccess: SystemAccess? = null,
        permissionLevel: PermissionLevel? = null,
        appAccess: AppAccess? = null
    ) {
        val model = userModel
        userModel.copy(
            userName = userName?.let(UserInputSanitizer::sanitizeUserName) ?: model.userName,
            systemAccess = systemAccess?.let(UserInputSanitizer::sanitizeSystemAccess)?.let {
                it.copy(
                    pinCode = if (it.hasSystemAccess) it.pinCode else null
                )
            } ?: model.systemAccess,
            permissionLevel = permissionLevel ?: model.permissionLevel,
            appAccess = appAccess ?: model.appAccess
        ).let {
            setUserModel(it)
        }
    }

    /**
     * Merges the arguments into editState.user with the same sanitizing and PIN rule as
     * applyChanges. If no level is given and the new system access turns panel access off while
     * the current user is an administrator, the level becomes REGULAR_ACCESS. Edited flags compare
     * each unsanitized argument to userModel with isEdited and are recomputed only for the
     * arguments passed; the others keep their earlier values.
     */
    fun applyEdits(
        userName: UserName? = null,
        systemAccess: SystemAccess? = null,
        permissionLevel: PermissionLevel? = null,
        appAccess: AppAccess? = null
    ) {
        // Snapshot taken before setEditState; every field below is read from it, not from the
        // state being replaced.
        val model = editState
        setEditState(
            editState.copy(
                user = model.user.copy(
                    userName = userName?.let(UserInputSanitizer::sanitizeUserName) ?: model.user.userName,
                    systemAccess = systemAccess?.let(UserInputSanitizer::sanitizeSystemAccess)?.let {
                        it.copy(
                            pinCode = if (it.hasSystemAccess) it.pinCode else null
                        )
                    } ?: model.user.systemAccess,
                    permissionLevel = permissionLevel
                        ?: systemAccess?.takeUnless { it.hasSystemAccess }
                            ?.takeIf { model.user.isAdministrator() }
                            ?.let {
                                // For example, for an administrator, applyEdits(systemAccess =
                                // access with hasSystemAccess false) stores REGULAR_ACCESS and a
                                // null pinCode, while permissionLevelEdited keeps its previous
                                // value because no level was passed.
                                PermissionLevel(UserPermissions.REGULAR_ACCESS)
                            } ?: model.user.permissionLevel,
                    appAccess = appAccess ?: model.user.appAccess
                ),
                edited = model.edited.copy(
                    userEdited = if (userName != null) userName.isEdited(userModel) else model.edited.userEdited,
                    systemAccessEdited = if (systemAccess != null) systemAccess.isEdited(userModel) else model.edited.systemAccessEdited,
                    permissionLevelEdited = if (permissionLevel != null) permissionLevel.isEdited(
                        userModel
                    ) else model.edited.permissionLevelEdited,
                    appAccessEdited = if (appAccess != null) appAccess.isEdited(userModel) else model.edited.appAccessEdited
                )
            )
        )
    }

    /**
     * Clears only requestError in both copies; the field values and the screen state stay as they
     * are.
     */
    fun revertChanges() {
        setUserModel(userModel.copy(requestError = null))
        setEditState(editState.copy(user = editState.user.copy(requestError = null)))
    }

    /**
     * The order matters: both copies are set to Overview first, then the warning from getWarning
     * is stored on the edit copy, and finally that copy replaces userModel, so the saved model
     * carries both the Overview state and the warning.
     */
    fun showOverview() {
        setUserState(State.EditUserState.Overview)
        setEditState(editState.copy(user = editState.user.copy(warningMsg = editState.user.getWarning())))
        setUserModel(editState.user)
    }

    /**
     * The error id goes on the edit copy only, then the given state is written to both copies, so
     * userModel keeps its values.
     */
    fun showSaveError(
        state: State, messageId: Int
    ) {
        setEditState(editState.copy(user = editState.user.copy(requestError = messageId)))
        setUserState(state)
    }

    /**
     * Adds the user of the add steps, confirmed by the SMS code: Done on success, back to the app
     * access step with the error on failure.
     */
    fun addUser(smsCode: String) {
        // The snapshot is taken before Loading is set, and the request uses it, so later changes
        // to userModel do not change what is sent. Loading is set on userModel only.
        val user = userModel
        setUserModel(user.copy(permanentUserState = AddUserState.Loading))
        viewModelScope.launch {
            val name = user.userName
            // Runs the request with personRepository.sessionService as the coroutine context.
            val result = withContext(personRepository.sessionService) {
                // Initials take the first character of each name, and an empty name adds nothing;
                // for example, first name "Jo" and an empty last name give "J".
                AddPermanentUserInvoke(personRepository, smsCode, PermanentUser(
                    firstName = name.firstName,
                    lastName = name.lastName,
                    initials = "${name.firstName.take(1)}${name.lastName.take(1)}",
                    phoneNumber = user.fullPhoneNumber(),
                    isChild = user.isChild(),
                    isSystemUser = user.hasSystemAccess(),
                    isAppUser = user.hasAppAccess(),
                    isAdminUser = user.isAdministrator(),
                    panelPinCode = user.systemAccess.pinCode,
                ))()
            }
            when (result) {
                is ApiResult.Success -> {
                    trackingUtil.onTrackingUpdate(PermanentUserEvent.PermanentUserAdding.Success)
                    // Copies the current userModel, which is still in Loading, so only the state
                    // changes to Done.
                    setUserModel(userModel.copy(permanentUserState = AddUserState.Done))
                }
                is ApiResult.Failure -> {
                    trackingUtil.onTrackingUpdate(PermanentUserEvent.PermanentUserAdding.Failure)
                    // Failure sends the user back to AppAccess, the last add step, with the
                    // message id so the error can be shown there.
                    setUserModel(userModel.copy(
                        permanentUserState = AddUserState.AppAccess,
                        requestError = apiErrorMessageId(result.error)
                    ))
                }
            }
        }
    }

    /**
     * Saves the edited first and last name (no SMS code needed); the overview on success, the
     * name step with the error on failure.
     */
    fun editName() {
        val user = editState.user
        // Without a personId the method returns before setting Loading, so nothing is sent and
        // nothing is tracked.
        val personId = user.personId ?: return
        // Kept so that a failure can restore the step the user saved from.
        val s = user.permanentUserState
        setUserState(State.EditUserState.Loading)
        viewModelScope.launch {
            // Runs the name change on localDataStore.dispatcher and waits for its result.
            val result = withContext(localDataStore.dispatcher) {
                // Sends the names from the snapshot taken before Loading was set.
                EditPermanentUserNameInvoke(localDataStore.personRepository, personId, user.userName.firstName, user.userName.lastName)()
            }
            when (result) {
                is ApiResult.Success -> {
                    trackingUtil.onTrackingUpdate(PermanentUserEvent.PermanentUserEditing.NameSuccess)
                    showOverview()
                }
                is ApiResult.Failure -> {
                    trackingUtil.onTrackingUpdate(PermanentUserEvent.PermanentUserEditing.NameFailure)
                    showSaveError(s, apiErrorMessageId(result.error))
                }
            }
        }
    }

    /** Changes the user's panel PIN code, confirmed by the SMS code. */
    suspend fun changePin(personId: String, smsCode: String, pinCode: String) =
        withContext(accessRepository.sessionService) { EditPinInvoke(accessRepository, personId, smsCode, pinCode)() }

    /** Deletes the user from the panel, confirmed by the SMS code. */
    suspend fun deletePerson(personId: String, smsCode: String): ApiResult<ApiError, Unit> =
        withContext(editRepository.sessionService) {
            // Uses only the first value the panel flow emits. A failed panel lookup is returned as
            // the result and no delete request is made; otherwise the person is deleted under that
            // panel's id.
            when (val panel = editRepository.panelRepository.dataSource.panelFlow.first()) {
                is ApiResult.Success -> editRepository.userRepository.peopleApi.deletePerson(
                    panel.value.panelId, personId, DeletePermanentUserDto(smsCode)
                )
                is ApiResult.Failure -> panel
            }
        }

    /** Tracks the removal, then unpairs the user's key tag. */
    fun removeKeyTag() {
        // Without a personId nothing is tracked or sent.
        val personId = editState.user.personId ?: return
        // The removal is tracked before the request, and deleteKeyTag then tracks success or
        // failure.
        trackingUtil.onTrackingUpdate(KeytagEvent.KeytagRemoveEvent)
        // Runs the deletion in viewModelScope.
        viewModelScope.launch { deleteKeyTag(personId) }
    }

    /**
     * Unpairs the key tag: on success it is cleared in both copies and the overview says so; on
     * failure the overview shows the error.
     */
    suspend fun deleteKeyTag(personId: String) {
        // A new use case is built from userMapper's repository, gateway and dispatcher on each
        // call.
        val useCase = DeleteKeyTagUseCase(userMapper.panelRepository, userMapper.keyTagGateway, userMapper.dispatcher)
        // Runs the deletion on userMapper.dispatcher and branches on its ApiResult.
        when (val result = withContext(userMapper.dispatcher) { DeleteKeyTagContinuation(useCase, personId) }) {
            is ApiResult.Success -> {
                trackingUtil.onTrackingUpdate(KeytagEvent.KeytagRemoveSuccessEvent)
                // The keyTag is cleared on userModel first, and the edit copy is then rebuilt from
                // it, which also drops any unsaved edits. Both copies then receive the success
                // state.
                setUserModel(userModel.copy(keyTag = null))
                setEditState(PersonalUserEditState(userModel))
                setUserState(State.EditUserState.Success.DeleteKetTagSuccess)
            }
            is ApiResult.Failure -> {
                trackingUtil.onTrackingUpdate(KeytagEvent.KeytagRemoveFailureEvent)
                // Failure always lands on Overview with the error, whatever state the screen was
                // in before.
                showSaveError(State.EditUserState.Overview, apiErrorMessageId(result.error))
            }
        }
    }
}
