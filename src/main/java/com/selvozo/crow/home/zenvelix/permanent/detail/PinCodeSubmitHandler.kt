/*
 * Handles the submitted SMS code for an edit. When the edited user has panel access, the PIN has
 * exactly codeLength characters and the saved user also has panel access, it sets Loading and
 * launches SaveSystemAccessCoroutine with the PIN, this SMS code and the earlier state. Otherwise
 * all edits go through saveEditedData. The argument named pin is passed on as the SMS code.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail

import androidx.lifecycle.viewModelScope
import com.selvozo.crow.home.zenvelix.permanent.detail.model.State
import com.selvozo.crow.home.zenvelix.permanent.detail.model.hasSystemAccess
import kotlinx.coroutines.launch
import permanent.detail.ui.SaveSystemAccessCoroutine

/**
 * sms code submitted
 */
class PinCodeSubmitHandler(
    private val viewModel: PermanentUserDetailViewModel
) : (String) -> Unit {    // submit sms code

    override fun invoke(pin: String) {
        viewModel.editState.user.systemAccess.let { system ->
            val pinCode = system.pinCode
            if (
                system.hasSystemAccess &&
                pinCode?.length == system.codeLength &&
                viewModel.userModel.hasSystemAccess()
            ) {
                // If personId or the PIN is null at this point, nothing is sent and the state is
                // left as it was.
                viewModel.editState.user.personId?.let { id ->
                    viewModel.editState.user.systemAccess.pinCode?.let { code ->
                        val s = viewModel.editState.user.permanentUserState
                        // The state is read before Loading is set, so the coroutine receives the
                        // state the user was in.
                        viewModel.setUserState(State.EditUserState.Loading)
                        viewModel.viewModelScope.launch(block = SaveSystemAccessCoroutine(
                            viewModel = viewModel,
                            personId = id,
                            smsCode = pin,
                            pinCode = code,
                            permanentUserState = s
                        ))
                    }
                }
            }
            else viewModel.saveEditedData(pin)
        }
    }
}
