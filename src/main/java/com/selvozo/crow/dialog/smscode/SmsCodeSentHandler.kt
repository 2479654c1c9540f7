/*
 * Dismisses the dialog and posts the given result under the same request key and bundle name that
 * PinCodeSubmitHandler uses.
 */
package com.selvozo.crow.dialog.smscode

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

class SmsCodeSentHandler(private val dialog: SmsCodeDialog) : (SmsCodeResult) -> Unit {

    override fun invoke(result: SmsCodeResult) {
        val sheet = dialog
        // The dialog is dismissed before the result is posted.
        sheet.dismiss()
        // Post dialog result
        sheet.setFragmentResult(
            requestKey = "sms-code-dialog-key",
            result = bundleOf("sms-code-dialog-result" to result)
        )
    }
}
