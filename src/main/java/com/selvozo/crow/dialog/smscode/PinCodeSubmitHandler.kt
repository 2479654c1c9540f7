package com.selvozo.crow.dialog.smscode

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController

class PinCodeSubmitHandler(private val dialog: SmsCodeDialog) : (String) -> Unit {

    override fun invoke(pin: String) {
        // Set pin code
        dialog.bindingLazy.value.settingsRepository.login.pinCode = pin
        val result = SmsCodeResult.Success(pin)
        // The key and bundle name must match SmsCodeSentHandler so that the caller's single
        // listener receives either result.
        // Popped from the navigation at once (a plain dismiss pops it later), so a listener that
        // navigates on the result does so from the screen under the dialog.
        dialog.findNavController().popBackStack()
        // Post dialog result
        dialog.setFragmentResult(
            requestKey = "sms-code-dialog-key",
            result = bundleOf("sms-code-dialog-result" to result)
        )
    }
}
