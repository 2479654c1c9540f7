// The Java callers (the contact dialogs' merged listeners) name this file's class and call the
// listener without the optional handlers.
@file:JvmName("SmsCodeDialogKt")

package com.selvozo.crow.dialog.smscode

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import app.ui3.navigateToId
import androidx.navigation.fragment.findNavController
import com.selvozo.crow.R

@JvmOverloads
public fun Fragment.setResultListener(
    onSuccess: (String) -> Unit,
    onError: (SmsCodeResult.Failure) -> Unit = {},
    onCancelled: () -> Unit = {}
) {
    // Registered before navigating so the handler is in place when the dialog posts under this
    // key. A bundle with no result under the result key is handled as Failure.
    setFragmentResultListener("sms-code-dialog-key") { _, bundle ->
        when (val result = bundle.getParcelable<SmsCodeResult>("sms-code-dialog-result") ?: SmsCodeResult.Failure) {
            is SmsCodeResult.Failure -> onError(result)
            is SmsCodeResult.Success -> onSuccess(result.smsCode)
            SmsCodeResult.Cancelled -> onCancelled()
        }
    }
    // Navigation runs on every call, so each call both registers the listener and opens the
    // dialog.
    navigateToId(
        id = R.id.dialogSmsCode,
        navController = findNavController()
    )
}
