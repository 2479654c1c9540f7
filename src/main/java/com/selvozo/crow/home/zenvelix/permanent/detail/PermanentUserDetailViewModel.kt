package com.selvozo.crow.home.zenvelix.permanent.detail

import app.dashboard.TrackingCallback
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

/**
 * Holds two copies of the user: userModel drives the add-user steps and the saved view, and
 * editState holds pending edits with per-field edited flags checked against userModel.
 */
class PermanentUserDetailViewModel @AssistedInject constructor(
    @Assisted model: PermanentUserDetailModel?,
    private val localDataStore: LocalDataStore,
    private val personRepository: PersonRepository,
    private val editRepository: EditPermanentUserRepository,
    private val resourceProvider: ResourceProvider,
    private val accessRepository: AccessRepository,
    private val userMapper: UserAccessMapper,
    private val trackingUtil: TrackingCallback
) : ViewModel() {

    /**
     * Both copies start from the same model. A null model gives a default PermanentUserDetailModel
     * for each.
     */
    private val userModelState: MutableState<PermanentUserDetailModel> =
        mutableStateOf(model ?: PermanentUserDetailModel())
    val userModel get() = userModelState.value
    private val editStateFlow =
        mutableStateOf(PersonalUserEditState(user = model ?: PermanentUserDetailModel()))
    val editState get() = editStateFlow.value

    @AssistedFactory
    interface IViewModelFactory {
        fun create(person: PermanentUserDetailModel?): PermanentUserDetailViewModel
    }

    /**
     * Writes the state into both copies so the add flow and the edit screen agree on the current
     * step.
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

    private fun setUserModel(model: PermanentUserDetailModel) {
        userModelState.value = model
    }

    private fun setEditState(state: PersonalUserEditState) {
        editStateFlow.value = state
    }

    /**
     * Add-user order is UserName, SystemAccess, PermissionLevel, AppAccess. AppAccess and any
     * non-add state stay unchanged.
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
                // An unchanged AddUserState is still re-sent to tracking. Other states send
                // nothing.
                state
            }
        }
        (state as? AddUserState)?.toAccessStep()?.let(trackingUtil::onTrackingUpdate)
        // Only userModel moves; editState keeps its previous state.
        setUserModel(model.copy(permanentUserState = state))
    }

    /**
     * Reverse of goToNextStep. UserName is the first step and stays put.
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
     * The state is read before Loading is set, so a failed save can return to it.
     */
    fun saveEditedData(smsCode: String) {
        viewModelScope.launch(block = {
            val s = editState.user.permanentUserState
            setUserState(State.EditUserState.Loading)
            val e = with(editState.user) {
                // Only a user with a personId can be sent. Without one, no request is made.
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
                val d = editRepository.editPermanentUser(smsCode = smsCode, personToEdit = e)
                // Edit results are tracked only when the step before saving was an edit state.
                val editState = s as? State.EditUserState
                when (d) {
                    is ApiResult.Success -> {
                        editState?.applyEditAccess(true)?.let(trackingUtil::onTrackingUpdate)
                        // Success copies the edited user into userModel, so it becomes the new
                        // baseline for edited flags.
                        showOverview()
                    }
                    is ApiResult.Failure -> {
                        editState?.applyEditAccess(false)?.let(trackingUtil::onTrackingUpdate)
                        // On failure the edits are kept, the error message is set and the previous
                        // state is restored.
                        apiErrorMessageId(d.error).let {
                            showSaveError(
                                state = s, messageId = it
                            )
                        }
                    }
                }
            }
        })
    }

    /**
     * Discards all edits and flags by rebuilding the edit copy from userModel.
     */
    fun cancelEditing() {
        setEditState(PersonalUserEditState(userModel))
        setUserState(State.EditUserState.Overview)
    }

    /**
     * Changes userModel directly. A null argument keeps the current value. Names and system access
     * pass through UserInputSanitizer, and the pin code is cleared when system access is off.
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
     * Same merge as applyChanges but on the edit copy. Each passed field's edited flag compares it
     * with userModel; flags for fields left out keep their value.
     */
    fun applyEdits(
        userName: UserName? = null,
        systemAccess: SystemAccess? = null,
        permissionLevel: PermissionLevel? = null,
        appAccess: AppAccess? = null
    ) {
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
                                // Turning system access off for an administrator drops them to
                                // REGULAR_ACCESS unless a level is passed in the same call.
                                // permissionLevelEdited is not updated by this.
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
     * Only clears error messages on both copies; the edits themselves stay.
     */
    fun revertChanges() {
        setUserModel(userModel.copy(requestError = null))
        setEditState(editState.copy(user = editState.user.copy(requestError = null)))
    }

    /**
     * The warning is added before the copy into userModel, and the state is set first, so
     * userModel receives both.
     */
    private fun showOverview() {
        setUserState(State.EditUserState.Overview)
        setEditState(editState.copy(user = editState.user.copy(warningMsg = editState.user.getWarning())))
        setUserModel(editState.user)
    }

    /**
     * The message is set first. setUserState copies editState, so the message survives.
     */
    private fun showSaveError(
        state: State, messageId: Int
    ) {
        setEditState(editState.copy(user = editState.user.copy(requestError = messageId)))
        setUserState(state)
    }
}
