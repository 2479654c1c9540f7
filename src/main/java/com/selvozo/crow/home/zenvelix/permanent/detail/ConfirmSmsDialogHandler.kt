/*
 * Registers the SMS code dialog's result listener on the fragment. A submitted code goes to a new
 * PinCodeSubmitHandler bound to the fragment's view model, while an invalid code or a cancellation
 * only reaches the loggers.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail

import com.selvozo.crow.dialog.smscode.setResultListener
import permanent.detail.ui.SmsCodeInvalidLogger
import permanent.detail.ui.CancelLogger2 as SmsDialogCancelLogger

/**
 * set up result listener for verification code dialog
 */
class ConfirmSmsDialogHandler(
    private val fragment: JupiterPermanentUserFragment
) : (Boolean) -> Unit {

    override fun invoke(confirm: Boolean) {
        fragment.setResultListener(
            onSuccess = PinCodeSubmitHandler(
                viewModel = fragment.viewModel
            ),
            onError = SmsCodeInvalidLogger,
            onCancelled = SmsDialogCancelLogger
        )
    }
}
