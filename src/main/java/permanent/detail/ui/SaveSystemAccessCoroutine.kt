package permanent.detail.ui

import result.ApiResult
import com.selvozo.crow.home.zenvelix.permanent.detail.JupiterPermanentUserDetailViewModel
import com.selvozo.crow.home.zenvelix.permanent.detail.model.State
import com.selvozo.trackingutils.PermanentUserEvent
import app.ui3.smsCodeErrorMessageId

internal suspend fun saveSystemAccessCoroutine(
    viewModel: JupiterPermanentUserDetailViewModel, newCode: String, phoneNumber: String, smsCode: String, editState: State
) {
    with(viewModel) {
        // The new pin is sent together with the SMS code, so errors are mapped through
        // smsCodeErrorMessageId.
        when (val result = userRepository.editPinCode(newCode, phoneNumber, smsCode)) {
            is ApiResult.Failure -> {
                viewModel.trackingUtil.onTrackingUpdate(PermanentUserEvent.Edit.EditingPinCodeFailure)
                // The error is shown on the caller's editState, so the user stays on the same
                // step.
                showSaveError(editState, result.value.smsCodeErrorMessageId())
            }

            is ApiResult.Success -> {
                viewModel.trackingUtil.onTrackingUpdate(PermanentUserEvent.Edit.EditingPinCodeSuccess)
                showOverview()
            }
        }
    }
}
