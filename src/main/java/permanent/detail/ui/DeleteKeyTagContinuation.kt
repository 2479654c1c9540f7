/*
 * Deletes the user's key tag and updates the detail view model to match. The delete request runs
 * on the mapper's dispatcher, and the code then branches on the ApiResult. On success it clears
 * the tag locally and on failure it shows an error, and both paths record a tracking event first.
 */
package permanent.detail.ui

import com.selvozo.crow.home.zenvelix.permanent.detail.JupiterPermanentUserDetailViewModel
import com.selvozo.crow.home.zenvelix.permanent.detail.model.State
import com.selvozo.trackingutils.KeytagEvent
import app.ui3.apiErrorMessageId
import kotlinx.coroutines.withContext
import result.ApiResult

internal suspend fun JupiterPermanentUserDetailViewModel.deleteKeyTagContinuation(keyTag: String) {
    // withContext suspends the caller until the request finishes on userMapper.dispatcher, so the
    // state updates below happen back on the caller's context.
    when (val result = withContext(userMapper.dispatcher) {
        userMapper.requestDeleteKeyTag(keyTag)
    }) {
        is ApiResult.Success -> {
            trackingUtil.onTrackingUpdate(
                KeytagEvent.KeytagRemoveSuccessEvent
            )
            // userModel must be updated first, because editState is rebuilt from it on the next
            // line.
            userModel = userModel.copy(keyTag = null)
            editState = editState.copy(userModel)
            setUserState(State.EditUserState.Success.DeleteKetTagSuccess)
        }

        is ApiResult.Failure -> {
            trackingUtil.onTrackingUpdate(
                KeytagEvent.KeytagRemoveFailureEvent
            )
            // The user stays on the Overview state, and the message resource comes from the API
            // error.
            showSaveError(
                State.EditUserState.Overview,
                displayMessage = result.value.apiErrorMessageId()
            )
        }
    }
}
