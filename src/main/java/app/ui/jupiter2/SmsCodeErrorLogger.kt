/*
 * Logs a failed SMS code result as an error, including the failure's string form.
 */
package app.ui.jupiter2

import com.selvozo.crow.dialog.smscode.SmsCodeResult
import logging.AppLogger

object SmsCodeErrorLogger : (SmsCodeResult.Failure) -> Unit {
    override fun invoke(error: SmsCodeResult.Failure) {
        AppLogger.error("Sms code was invalid, error: $error")
    }
}
