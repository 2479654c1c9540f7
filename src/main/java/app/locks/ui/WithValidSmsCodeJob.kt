/*
 * Registers the fragment's SMS-code result listeners and routes them to two callbacks.
 */
package app.locks.ui

import com.selvozo.crow.dialog.smscode.SmsCodeResult
import com.selvozo.crow.dialog.smscode.setResultListener
import com.selvozo.crow.home.products.locks.LocksFragment

private suspend fun withValidSmsCode(fragment: LocksFragment, onValidCode: (String) -> Unit, onCancel: () -> Unit) {
    // A code string goes to onValidCode, while an SmsCodeResult and the third listener both end in
    // onCancel.
    fragment.setResultListener(
        { smsCode: String -> onValidCode(smsCode) },
        { _: SmsCodeResult -> onCancel() },
        { onCancel() },
    )
}
