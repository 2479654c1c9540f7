/*
 * Registers SMS-code result listeners on the fragment so a submitted code reaches
 * SmsCodeSubmitHandler with this fragment's view model. Invalid codes and cancellation are handled
 * by the two loggers.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail

import com.selvozo.crow.dialog.smscode.setResultListener
import permanent.detail.ui.CancelLogger2
import permanent.detail.ui.SmsCodeInvalidLogger

internal class OpenSmsCodeForSavingAction(
    private val fragment: JupiterPermanentUserFragment
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        fragment.setResultListener(
            SmsCodeSubmitHandler(viewModel),
            SmsCodeInvalidLogger,
            CancelLogger2
        )
    }
}
