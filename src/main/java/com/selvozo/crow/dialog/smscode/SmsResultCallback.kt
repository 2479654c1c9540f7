package com.selvozo.crow.dialog.smscode

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Result of the SMS user consent screen: when the user let the app read the message, the first six
 * digits in it are entered as the code.
 */
class SmsResultCallback(private val dialog: SmsCodeDialog) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val message = result.data?.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE") ?: return
        Regex("\\d{6}").find(message)?.value?.let { dialog.viewModel.appendDigit(it) }
    }
}
