/*
 * A singleton function object that logs an invalid sms code failure as an error, using the same
 * message as SmsCodeErrorLogger.
 */
package app.wifi.injection

import com.selvozo.crow.dialog.smscode.SmsCodeResult

import logging.AppLogger

internal object SmsCodeErrorReporter : (SmsCodeResult.Failure) -> Unit {
    override fun invoke(error: SmsCodeResult.Failure) = AppLogger.logError("Sms code was invalid, error: $error")
}
