/*
 * Logs a failed SMS code result as an error saying that adding a user is aborted.
 */
package app.addcontact.compose

import logging.AppLogger as Logger

object InvalidSmsLogger : (com.selvozo.crow.dialog.smscode.SmsCodeResult.Failure) -> Unit {
    override fun invoke(error: com.selvozo.crow.dialog.smscode.SmsCodeResult.Failure) {
        Logger.error("Invalid Sms. Aborting adding a user: $error")
    }
}
