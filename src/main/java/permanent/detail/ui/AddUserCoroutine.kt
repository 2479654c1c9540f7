/*
 * Adds a new permanent user through the person repository and moves the view model's user model
 * through the add-user states. The state goes to Loading first, then to Done on success. On
 * failure it falls back to AppAccess with an error message id. A tracking event records either
 * outcome.
 */
package permanent.detail.ui

import result.ApiResult
import com.selvozo.crow.home.zenvelix.permanent.detail.JupiterPermanentUserDetailViewModel
import com.selvozo.crow.home.zenvelix.permanent.detail.model.State
import com.selvozo.crow.home.zenvelix.permanent.detail.model.fullPhoneNumber
import com.selvozo.crow.home.zenvelix.permanent.detail.model.hasAppAccess
import com.selvozo.crow.home.zenvelix.permanent.detail.model.isAdministrator
import com.selvozo.crow.home.zenvelix.permanent.detail.model.isChild
import com.selvozo.trackingutils.PermanentUserEvent
import app.ui3.apiErrorMessageId
import app.user.PermanentUser

internal suspend fun addUserCoroutine(viewModel: JupiterPermanentUserDetailViewModel, inputId: String) {
    with(viewModel) {
        // Loading is set before the user is built and sent, so the pending request shows in the
        // model for the whole repository call.
        setUserModel(getUserModel().copy(addUserState = State.AddUserState.Loading))

        // The model is read again after the Loading update, so the user fields below come from the
        // current model.
        with(getUserModel()) {
            with(userName) {
                val user = PermanentUser(
                    firstName = firstName,
                    lastName = lastName,
                    initials = "${Af.v_2.Z(firstName)}${Af.v_2.Z(lastName)}",
                    phoneNumber = fullPhoneNumber(),
                    isChild = isChild(),
                    hasAppAccess = hasAppAccess(),
                    isAdmin = isAdministrator(),
                    systemAccessPinSet = systemAccess.pinCode,
                )

                // inputId is passed on unchanged with the built user, and the ApiResult type alone
                // picks the next state.
                when (val result = personRepository.addPermanentUser(inputId, user)) {
                    is ApiResult.Failure -> {
                        viewModel.trackingUtil.onTrackingUpdate(PermanentUserEvent.Add.AddingFailure)
                        // Failure does not stay in Loading. It returns to the AppAccess step and
                        // stores a message id derived from the failure value, starting from a
                        // freshly read model.
                        setUserModel(
                            getUserModel().copy(
                                addUserState = State.AddUserState.AppAccess,
                                errorMessageId = result.value.apiErrorMessageId()
                            )
                        )
                    }

                    is ApiResult.Success -> {
                        viewModel.trackingUtil.onTrackingUpdate(PermanentUserEvent.Add.AddingSuccess)
                        // Done is the final add state; no other field is changed on success.
                        setUserModel(getUserModel().copy(addUserState = State.AddUserState.Done))
                    }
                }
            }
        }
    }
}
