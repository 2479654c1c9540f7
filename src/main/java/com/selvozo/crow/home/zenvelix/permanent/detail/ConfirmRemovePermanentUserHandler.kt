/*
 * When invoked, registers SMS-code result listeners on the fragment. A submitted code removes the
 * permanent user through RemovePermanentUserAdapter, while invalid codes and cancellation go to
 * the two loggers.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail

import com.selvozo.crow.dialog.smscode.setResultListener
import permanent.detail.ui.CancelLogger2
import permanent.detail.ui.SmsCodeInvalidLogger

internal class ConfirmRemovePermanentUserHandler(
    private val fragment: JupiterPermanentUserFragment
) : (Boolean) -> Unit {
    override fun invoke(confirm: Boolean) {
        val viewModel = fragment.viewModel
        fragment.setResultListener(
            RemovePermanentUserAdapter(viewModel),
            SmsCodeInvalidLogger,
            CancelLogger2
        )
    }
}
