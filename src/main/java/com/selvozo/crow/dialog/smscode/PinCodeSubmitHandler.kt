package com.selvozo.crow.dialog.smscode

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

class PinCodeSubmitHandler(private val dialog: SmsCodeDialog) : (String) -> Unit {

    override fun invoke(pin: String) {
        // Set pin code
        dialog.bindingLazy.value.settingsRepository.login.pinCode = pin
        val result = SmsCodeResult.Success(pin)
        // The key and bundle name must match SmsCodeSentHandler so that the caller's single
        // listener receives either result.
        dialog.dismiss()
        // Post dialog result
        dialog.setFragmentResult(
            requestKey = "sms-code-dialog-key",
            result = bundleOf("sms-code-dialog-result" to result)
        )
    }
}
