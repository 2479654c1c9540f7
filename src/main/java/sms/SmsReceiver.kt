package sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS retriever's broadcast (SMS_RETRIEVED). On success it hands the user consent
 * intent that came with it to [listener]; a timeout or a broadcast without that intent is a
 * failure.
 */
class SmsReceiver : BroadcastReceiver() {

    interface Listener {
        fun onSmsReceived(intent: Intent)
        fun onFailure()
    }

    var listener: Listener? = null

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != "com.google.android.gms.auth.api.phone.SMS_RETRIEVED") return
        val extras = intent.extras ?: return
        @Suppress("DEPRECATION")
        val status = extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS") as? Status
        @Suppress("DEPRECATION")
        val consentIntent = extras.getParcelable<Intent>("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT")
        if (status?.statusCode == CommonStatusCodes.SUCCESS && consentIntent != null) {
            listener?.onSmsReceived(consentIntent)
        } else {
            listener?.onFailure()
        }
    }
}
