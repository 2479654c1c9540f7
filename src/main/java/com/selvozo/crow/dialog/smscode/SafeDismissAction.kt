package com.selvozo.crow.dialog.smscode

import com.google.android.gms.auth.api.phone.SmsRetriever
import logging.AppLogger

class SafeDismissAction(private val dialog: SmsCodeDialog) : () -> Unit {

    override fun invoke() {
        // The failure is only logged, so this action does nothing once the dialog is detached.
        try {
            // requireActivity() throws IllegalStateException when the dialog is detached
            val activity = dialog.requireActivity()
            // Asks Play services to hand over the next SMS with a code, once the user consents
            SmsRetriever.getClient(activity).startSmsUserConsent(null)
        } catch (e: IllegalStateException) {
            AppLogger.error(e)
        }
    }

}
