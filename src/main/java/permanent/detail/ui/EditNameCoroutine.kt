/*
 * Submits a name edit to the local data store and updates the view model for either outcome. A
 * failure keeps the edit flow open with an error message. A success applies the changes and
 * returns to the overview state. Both paths send a tracking event.
 */
package permanent.detail.ui

import result.ApiResult
import com.selvozo.crow.home.zenvelix.permanent.detail.JupiterPermanentUserDetailViewModel
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermanentUserDetailModel
import com.selvozo.crow.home.zenvelix.permanent.detail.model.State
import com.selvozo.trackingutils.PermanentUserEvent
import app.ui3.apiErrorMessageId

internal suspend fun editNameCoroutine(
    viewModel: JupiterPermanentUserDetailViewModel,
    newName: String,
    userModel: PermanentUserDetailModel,
) {
    val firstName = userModel.userName.firstName
    val lastName = userModel.userName.lastName

    // editName gets the new name together with the current first and last names from userModel.
    when (val result = viewModel.localDataStore.editName(newName, firstName, lastName)) {
        is ApiResult.Failure  -> {
            viewModel.trackingUtil.onTrackingUpdate(PermanentUserEvent.Edit.EditingNameFailure)
            // Only the user's errorMessageId inside the edit state is replaced; the rest of the
            // edit state is copied as it is.
            viewModel.setEditState(
                viewModel.getEditState().copy(
                    user = viewModel.getEditState().user.copy(errorMessageId = result.value.apiErrorMessageId()),
                )
            )
        }

        is ApiResult.Success -> {
            viewModel.trackingUtil.onTrackingUpdate(PermanentUserEvent.Edit.EditingNameSuccess)
            // The overview is shown with the changes applied before the user state is switched to
            // Overview.
            viewModel.showOverviewApplyChanges(userModel.userName)
            viewModel.setUserState(State.EditUserState.Overview)
        }
    }
}
