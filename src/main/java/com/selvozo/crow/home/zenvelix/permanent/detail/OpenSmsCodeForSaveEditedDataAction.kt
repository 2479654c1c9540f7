/*
 * Registers SMS-code result listeners on the fragment. The submitted code is passed to
 * saveEditedData through SaveEditedDataAdapter, while invalid codes and cancellation go to the two
 * loggers.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail

import com.selvozo.crow.dialog.smscode.setResultListener
import permanent.detail.ui.CancelLogger2
import permanent.detail.ui.SmsCodeInvalidLogger

internal class OpenSmsCodeForSaveEditedDataAction(
    private val fragment: JupiterPermanentUserFragment
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        fragment.setResultListener(
            SaveEditedDataAdapter(viewModel),
            SmsCodeInvalidLogger,
            CancelLogger2
        )
    }
}
