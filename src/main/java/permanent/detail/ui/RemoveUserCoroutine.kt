package permanent.detail.ui

import result.ApiResult
import com.selvozo.crow.home.zenvelix.permanent.detail.JupiterPermanentUserDetailViewModel
import com.selvozo.crow.home.zenvelix.permanent.detail.model.State
import app.ui3.apiErrorMessageId
import home.people.permanent.DeletePermanentUserUseCase

internal suspend fun removePermanentUser(viewModel: JupiterPermanentUserDetailViewModel, deleteMessage: String) {
    with(viewModel) {
        // Without a personId nothing is deleted and no state changes.
        val personId = getUserModel().personId ?: return
        val params = DeletePermanentUserUseCase.DeletePermanentUserParams(personId, deleteMessage)
        // Failure returns to Overview with an error. Success moves to DeleteSuccess.
        when (val result = editRepository(params)) {
            is ApiResult.Failure -> showSaveError(State.EditUserState.Overview, result.value.apiErrorMessageId())
            is ApiResult.Success -> setUserState(State.EditUserState.Success.DeleteSuccess)
        }
    }
}
