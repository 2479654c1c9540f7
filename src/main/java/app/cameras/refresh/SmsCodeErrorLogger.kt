/*
 * Singleton failure handler that writes the SMS code failure, in its string form, to the error
 * log.
 */
package app.cameras.refresh

import logging.AppLogger
import com.selvozo.crow.dialog.smscode.SmsCodeResult.Failure

internal object SmsCodeErrorLogger: (Failure) -> Unit {
    override fun invoke(error: Failure) {
        AppLogger.error("Sms code was invalid, error: $error")
    }
}
