/*
 * Builds a coroutine block that deletes the detail view model's person and then sets the edit
 * state from the result.
 */
package permanent.detail.ui

import result.ApiResult
import com.selvozo.crow.home.zenvelix.permanent.detail.PermanentUserDetailViewModel
import com.selvozo.crow.home.zenvelix.permanent.detail.model.State
import app.ui3.apiErrorMessageId
import kotlinx.coroutines.CoroutineScope

internal fun RemoveUserCoroutine(viewModel: PermanentUserDetailViewModel, deleteMessage: String): suspend CoroutineScope.() -> Unit = {
    with(viewModel) {
        // Without a personId the block leaves the with scope early, so deletePerson is not called
        // and the state is unchanged.
        val personId = userModel.personId ?: return@with
        // A failure returns to Overview with an error id; a success sets DeleteSuccess.
        when (val result = deletePerson(personId, deleteMessage)) {
            is ApiResult.Failure -> showSaveError(State.EditUserState.Overview, apiErrorMessageId(result.error))
            is ApiResult.Success -> setUserState(State.EditUserState.Success.DeleteSuccess)
        }
    }
}
