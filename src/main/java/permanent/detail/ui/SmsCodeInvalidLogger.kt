/*
 * Logs an SMS code failure at error level, and the message embeds the failure's string form.
 */
package permanent.detail.ui

import com.selvozo.crow.dialog.smscode.SmsCodeResult
import logging.AppLogger

internal object SmsCodeInvalidLogger : (SmsCodeResult.Failure) -> Unit {

    override fun invoke(error: SmsCodeResult.Failure) {
        ("Sms code was invalid, error: $error")
            .let { msg ->
                AppLogger.error(msg)
            }
    }
}
