package com.selvozo.crow.dialog.smscode

import logging.AppLogger

class SafeDismissAction(private val dialog: SmsCodeDialog) : () -> Unit {

    override fun invoke() {
        // The failure is only logged, so this action does nothing once the dialog is detached.
        try {
            // requireActivity() throws IllegalStateException when the dialog is detached
            val activity = dialog.requireActivity()
            W4.b_2(activity, activity, A4.a_2.k, F4.a_2.d_2.a, F4.d_2.a_2.c).c()
        } catch (e: IllegalStateException) {
            AppLogger.error(e)
        }
    }

}
