/*
 * Maps the people API's permanent users into PermanentUserDetailModel entries and publishes them
 * through the observable permanentUserDetailState. Each write starts from
 * getPermanentUserDetailState(), so fields not set here are kept; loading is raised first and
 * cleared on both outcomes.
 */
package zenvelix.viewmodel

import com.selvozo.crow.home.zenvelix.permanent.detail.model.AppAccess
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermanentUserDetailModel
import com.selvozo.crow.home.zenvelix.permanent.detail.model.State
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermissionLevel
import com.selvozo.crow.home.zenvelix.permanent.detail.model.SystemAccess
import com.selvozo.crow.home.zenvelix.permanent.detail.model.UserName
import com.selvozo.crow.home.zenvelix.permanent.detail.model.UserPermissions
import com.selvozo.models.people.UserType
import result.ApiResult

/**
 * Reloads the permanent users into the user-detail state and then reloads the home data.
 * On failure the error is set on both the home data and the user-detail state.
 */
internal suspend fun ZenveLixViewModel.updatePermanentUsers(query: String?) {
    // Raising loading before the suspending call lets observers show progress while the previous
    // user list stays in place.
    permanentUserDetailState.value = getPermanentUserDetailState().copy(loading = true)

    when (val usersResult = app.people.getPermanentUsers(dependencies)) {
        is ApiResult.Success -> {
            // The cast requires the success value to be a PermanentUserDataModel; any other type
            // throws ClassCastException.
            val users = usersResult.value as app.people.PermanentUserDataModel

            // userAdded takes query as given, so a null query clears any earlier value.
            getPermanentUserDetailState().copy(
                permanentUsers = users.users.map { user ->
                    PermanentUserDetailModel(
                        personId = user.personId,
                        userName = UserName(firstName = user.firstName, lastName = user.lastName),
                        systemAccess = SystemAccess(
                            hasSystemAccess = user.hasSystemAccess,
                            codeLength = user.pinCodeLength,
                        ),
                        permissionLevel = PermissionLevel(
                            when (user.userType) {
                                // The when has no else branch, so adding a UserType value stops
                                // compilation until it is mapped here.
                                UserType.Admin -> UserPermissions.ADMINISTRATOR
                                UserType.Child -> UserPermissions.CHILD
                                UserType.Owner -> UserPermissions.OWNER
                                UserType.Regular -> UserPermissions.REGULAR_ACCESS
                            }
                        ),
                        appAccess = AppAccess(user.hasAppAccess, user.defaultPhonePrefix),
                        keyTag = user.keyTag,
                        canAddKeyTag = user.canAddKeyTag,
                        canAdministerPeople = user.canAdministerPeople,
                        viewingSelf = user.viewingSelf,
                        // an existing user opens on the overview (the model's default is the add flow's first step)
                        permanentUserState = State.EditUserState.Overview,
                    )
                },
                canAddUsers = users.canAdministerPeople,
                loading = false,
                userAdded = query,
            ).apply {
                permanentUserDetailState.value = this
            }
            // Home data reloads only on success and only after the new user list is published.
            loadHomeData()
        }

        is ApiResult.Failure -> {
            // The error goes to both states, while the user list from before the call is left
            // unchanged.
            homeDataState = homeDataState.copy(error = usersResult.error)
            permanentUserDetailState.value = getPermanentUserDetailState().copy(
                loading = false,
                error = usersResult.error
            )
        }
    }
}
