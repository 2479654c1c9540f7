/*
 * Builds a coroutine block that changes a person's PIN by sending the SMS code and the new PIN. On
 * failure it reports an error mapped from the SMS code result and stays in the given state. On
 * success it shows the overview. Each outcome is tracked.
 */
package permanent.detail.ui

import result.ApiResult
import com.selvozo.crow.home.zenvelix.permanent.detail.PermanentUserDetailViewModel
import com.selvozo.crow.home.zenvelix.permanent.detail.model.State
import com.selvozo.trackingutils.PermanentUserEvent
import app.ui3.smsCodeErrorMessageId
import kotlinx.coroutines.CoroutineScope

/**
 * permanentUserState is the state restored with the error, so the caller decides where a failure
 * lands.
 */
internal fun SaveSystemAccessCoroutine(
    viewModel: PermanentUserDetailViewModel, personId: String, smsCode: String, pinCode: String, permanentUserState: State
): suspend CoroutineScope.() -> Unit = {
    with(viewModel) {
        when (val result = changePin(personId, smsCode, pinCode)) {
            is ApiResult.Failure -> {
                viewModel.trackingUtil.onTrackingUpdate(PermanentUserEvent.PermanentUserEditing.PinCodeFailure)
                // The error id comes from the SMS-code mapping, not the general API mapping used
                // elsewhere.
                showSaveError(permanentUserState, smsCodeErrorMessageId(result.error))
            }

            is ApiResult.Success -> {
                viewModel.trackingUtil.onTrackingUpdate(PermanentUserEvent.PermanentUserEditing.PinCodeSuccess)
                showOverview()
            }
        }
    }
}
